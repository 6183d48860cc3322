/*
 * Wraps one named private SharedPreferences file behind simple getters and setters that write
 * immediately. p2 is built when PPrder is first touched.
 */
package com.mivabex.xsyread.tools

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.mivabex.xsyread.XsyReader

object PPrder {

    @JvmField
    val p2 = Prefs("pzzs_prefs2")

    class Prefs(name: String) {

        // Throws if XsyReader.application is still null when the Prefs object is created.
        val context: Application = XsyReader.application!!

        val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // One editor is kept and reused for every write.
        val editor: SharedPreferences.Editor = prefs.edit()

        fun getString(key: String): String? {
            // A missing key gives "".
            return prefs.getString(key, "")
        }

        fun getInt(key: String, defaultVal: Int): Int {
            return prefs.getInt(key, defaultVal)
        }


        fun putString(key: String, value: String): Prefs {
            editor.putString(key, value)
            // commit writes to disk synchronously before returning. The setter returns this so
            // calls can be chained.
            editor.commit()
            return this
        }

        fun putInt(key: String, value: Int): Prefs {
            editor.putInt(key, value)
            editor.commit()
            return this
        }


    }
}
