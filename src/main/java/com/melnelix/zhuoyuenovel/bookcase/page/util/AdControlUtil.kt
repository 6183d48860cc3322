/*
 * Stores and checks an ad-skip expiry timestamp, in milliseconds, kept in SharedPreferences. The
 * value 0 means no expiry has been set.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util

import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool

object AdControlUtil {

    //查看广告的过期时间
    fun takeOutAd(): Boolean {
        val adSlotTimeValue = SharedPreferencesTool.getSharedPreferencesLong("SLOT_IGNORE_TIME_VALUE", 0L)
        val currentTime = System.currentTimeMillis()
        when {
            //跟进广告的时间戳，处于现今时间之前，就移除广告时间戳
            adSlotTimeValue == 0L -> return false
            // For example, with an expiry of 10000 and a current time of 9000, this returns true.
            // At 10000 or later, the stored value is reset to 0 and the method returns false.
            currentTime < adSlotTimeValue -> return true
            else -> SharedPreferencesTool.putSharedPreferences("SLOT_IGNORE_TIME_VALUE", 0L)
        }
        return false
    }

    fun setTakeOutAdTime() {
        val adSlotTimeValue = SharedPreferencesTool.getSharedPreferencesString("SLOT_IGNORE_TIME")
        if (!adSlotTimeValue.isNullOrEmpty()) {
            // The stored string is taken as seconds. For example, "3600" sets the expiry to now
            // plus 3,600,000 ms. A string that is not a number makes toLong throw.
            val adIgnoreTimeNumber = adSlotTimeValue.toLong()
            val adSlotIgnoreExistTime = System.currentTimeMillis() + adIgnoreTimeNumber * 1000//有效时间转化为毫秒单位
            SharedPreferencesTool.putSharedPreferences("SLOT_IGNORE_TIME_VALUE", adSlotIgnoreExistTime)
        }
    }
}
