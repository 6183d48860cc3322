/*
 * Login request body extending BaseRequest. Every field is a nullable string that starts as null,
 * so a caller fills only the values it has, and the rest stay null.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class LoginRequest : BaseRequest() {
    var phone: String? = null
    var sms: String? = null
    var sms_code: String? = null
    var login_type: String? = null
    var user_id: String? = null
    var is_vip: String? = null
    var user_number: String? = null
    var guest_id: String? = null
    var gmt_create: String? = null
    var create_time: String? = null
    var vip_effective_time: String? = null
    var vip_expire_time: String? = null
    var wechat_unionid: String? = null
    var wechat_openid: String? = null
}
