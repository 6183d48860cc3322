/*
 * Keeps app-wide key-value settings in one private SharedPreferences file, opened lazily from the
 * application context on first use. Writes pick the typed putter from the runtime type of the
 * value and commit with apply, which updates memory at once and writes to disk asynchronously.
 * Reads must use the same type the key was written with.
 */
package com.melnelix.zhuoyuenovel.utils

import android.content.Context
import android.content.SharedPreferences
import com.melnelix.zhuoyuenovel.base.MyApp

class SharedPreferencesTool {
    companion object {
        private const val file_name = "my_app_file"

        /**
         * Being lazy, this needs MyApp.sMyApplication to be set before the first read or write.
         */
        private val prefs: SharedPreferences by lazy {
            MyApp.sMyApplication.getSharedPreferences(Companion.file_name, Context.MODE_PRIVATE)
        }

        //清除所有数据
        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        //清除指定数据
        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }


      fun putSharedPreferences(name: String, value: Any?) {
            // Kotlin treats 5 as Int and 5L as Long, so reading back needs the matching getter; a
            // type mismatch makes SharedPreferences throw ClassCastException. Null, Double and any
            // other type match no branch, so nothing is written.
            when (value) {
                is Long -> prefs.edit().putLong(name, value).apply()
                is String -> prefs.edit().putString(name, value).apply()
                is Int -> prefs.edit().putInt(name, value).apply()
                is Boolean -> prefs.edit().putBoolean(name, value).apply()
                is Float -> prefs.edit().putFloat(name, value).apply()
            }
        }


        fun getSharedPreferencesInt(name: String, defaultValue: Int): Int {
            return prefs.getInt(name, defaultValue)
        }

        fun getSharedPreferencesString(name: String): String? {
            // A missing key yields an empty string rather than null.
            return prefs.getString(name, "")
        }

        fun getSharedPreferencesBoolean(name: String, defaultValue: Boolean): Boolean {
            return prefs.getBoolean(name, defaultValue)
        }

        fun getSharedPreferencesLong(name: String, defaultValue: Long): Long {
            return prefs.getLong(name, defaultValue)
        }
    }
}
