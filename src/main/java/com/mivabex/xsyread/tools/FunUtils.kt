/*
 * A reply code counts as success only when it equals 10000; null fails.
 */
package com.mivabex.xsyread.tools

object FunUtils {
    val SUCCESS_CODE: Int = 10000
     internal fun isSuccess(code: Int?): Boolean {
        return code != null && code == SUCCESS_CODE
    }
}
