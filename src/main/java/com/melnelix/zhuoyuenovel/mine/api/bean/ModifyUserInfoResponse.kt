/*
 * Reply shared by every v1/user/update call, holding the updated user record in data, which stays
 * null when none is parsed.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class ModifyUserInfoResponse:BaseResponse() {
    var data:ModifyUserInfoDTO?=null

    /**
     * Every field starts as an empty string rather than null. Values such as is_vip, book_currency
     * and the balances are typed as strings, so any numeric use needs a conversion first.
     */
    class ModifyUserInfoDTO {
        var id: String = ""
        var nick_name: String = ""
        var wechat_unionid: String = ""
        var wechat_openid: String = ""
        var cover: String = ""
        var phone: String = ""
        var gender: String = ""
        var book_currency:String=""
        var user_id: String = ""
        var user_number: String = ""
        var uuid:String=""
        var gmt_create: String = ""
        var create_time: String = ""
        var vip_effective_time: String = ""
        var vip_expire_time: String = ""
        var is_vip: String = ""
        var total_book_balance:String=""
        var book_balance:String=""
    }
}
