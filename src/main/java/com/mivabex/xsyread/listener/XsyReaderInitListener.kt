package com.mivabex.xsyread.listener

import com.mivabex.xsyread.tools.UserInfoResp

interface XsyReaderInitListener{
    /**
     * Receives the user info once it is available; the parameter type does not allow null.
     */
    fun complet(model:UserInfoResp.UserInfo)
}
