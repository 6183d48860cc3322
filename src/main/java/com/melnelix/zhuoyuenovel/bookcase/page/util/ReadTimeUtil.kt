/*
 * Tracks the user's total reading time in seconds, kept under the USER_READ_TIME preference.
 * startCountTime loads the saved total and starts an IO coroutine that adds and saves one second
 * per tick until stopCountTime clears the shared isReadTime flag. isFreeReadTime compares the
 * saved total with a limit.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util

import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ReadTimeUtil {

    private val mDaySecond = 24 * 60 * 60

    private var mSecond = 0

    private var isReadTime = true

    fun startCountTime() {
        mSecond = SharedPreferencesTool.getSharedPreferencesInt("USER_READ_TIME", 0)
        // Past five days (432,000 seconds) counting stops and no coroutine starts.
        if (mSecond > mDaySecond * 5) {
            return
        }
        isReadTime = true
        CoroutineScope(Dispatchers.IO).launch {
            if (!isReadTime) {
                return@launch
            }
            delay(1000)
            while (true) {
                mSecond++
                SharedPreferencesTool.putSharedPreferences(
                        "USER_READ_TIME", mSecond)
                // The flag is checked after saving, so stopping still records the current second.
                if (!isReadTime) {
                    break
                }
                delay(1000)
            }
        }
    }

    fun stopCountTime() {
        isReadTime = false
    }

    fun isFreeReadTime(time : Int): Boolean {
        val sharedPreferencesInt = SharedPreferencesTool.getSharedPreferencesInt("USER_READ_TIME", 0)
        return sharedPreferencesInt <= time
    }
}
