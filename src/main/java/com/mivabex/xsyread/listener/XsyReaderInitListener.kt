package com.mivabex.xsyread.listener

import com.mivabex.xsyread.tools.UserInfoResp

interface XsyReaderInitListener{
    /**
     * Receives the user info once it is available, or null when init failed.
     */
    fun complet(model:UserInfoResp.UserInfo?)
}
