/*
 * Parsed reply of the login endpoint in StartApi: BaseResponse fields plus a data block that stays
 * null unless set, so callers must check it. Inside it, text fields start as empty strings and
 * numeric fields at 0, never null.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class LoginResponse : BaseResponse() {
    var data: DataDTO? = null

    class DataDTO {
        var id: String = ""
        var user_id: Int = 0
        var nick_name: String = ""
        var user_number: String = ""
        var cover: String = ""
        var uuid: String = ""
        var phone: String = ""
        var token: String = ""
        var token_expire: Int = 0
        var is_vip: Int = 0
        var book_balance: Int = 0
        var total_book_balance: Int = 0
        var wechat_unionid: String = ""
        var wechat_openid: String = ""
        var gender: Int = 0
        var login_ip: String = ""
        var gmt_create: String = ""
        var create_time: String = ""
        var vip_effective_time: String = ""
        var vip_expire_time: String = ""
    }
}
