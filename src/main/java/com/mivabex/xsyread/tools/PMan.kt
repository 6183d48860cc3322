package com.mivabex.xsyread.tools

import com.mivabex.xsyread.XsyReader

/**
 * Keeps the SDK user's token (from sys_init) in the SDK's preferences; Ok sends it with every
 * request. PPrder needs XsyReader.application, which initSdk sets first: before that there is no
 * token, and PPrder is not touched (its initialisation would fail for good).
 */
object PMan {
    private const val USER_TOKEN = "user_token"

    fun setUserToken(token: String) {
        if (XsyReader.application == null) return
        PPrder.p2.putString(USER_TOKEN, token)
    }

    fun getUserToken(): String {
        if (XsyReader.application == null) return ""
        return PPrder.p2.getString(USER_TOKEN) ?: ""
    }
}
