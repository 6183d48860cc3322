/*
 * Request adding one nullable phone string to BaseRequest; it starts null.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class VerificationCodeRequest : BaseRequest() {
    var phone: String? = null
}
