package com.mivabex.xsyread.tools

/**
 * Base of every SDK response: code 10000 means success (FunUtils.isSuccess), message explains any
 * other code.
 */
open class BaBe {
    var code: Int? = 0
    var message: String? = ""
}
