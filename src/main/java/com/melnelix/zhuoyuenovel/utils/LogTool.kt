/*
 * Each call checks isApkInDebug first; a null msg is logged as the text "null".
 */
package com.melnelix.zhuoyuenovel.utils

import android.util.Log

/**
 * Logcat output, written only in debug builds.
 */
object LogTool {
    fun logD(tag: String, msg: String?) {
        if (isApkInDebug()) Log.d(tag, msg.toString())
    }

    fun logE(tag: String, msg: String?) {
        if (isApkInDebug()) Log.e(tag, msg.toString())
    }
}
