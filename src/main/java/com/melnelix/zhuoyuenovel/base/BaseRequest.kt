/*
 * Open base for request objects, which inherit device_id and request_name.
 */
package com.melnelix.zhuoyuenovel.base

open class BaseRequest {
    var device_id=""
    var request_name=""
}
