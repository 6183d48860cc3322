/*
 * Request body for the phone bind call, with every field nullable and null until set.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class BindPhoneRequest:BaseRequest() {
    var bind_type: Int? = null
    var phone: String? = null
    var sms_code: String? = null
}
