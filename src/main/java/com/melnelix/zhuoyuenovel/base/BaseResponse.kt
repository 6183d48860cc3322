/*
 * Both fields are mutable and have defaults, so subclasses need no constructor arguments.
 */
package com.melnelix.zhuoyuenovel.base

/**
 * Base of every server reply. code 0 means success; responseName is set on the client by the model
 * that made the request, so one callback can tell the replies apart.
 */
open class BaseResponse {
    var code: Int = 0
    var responseName: String = ""
}
