/*
 * Wraps a nullable UserInfo result whose fields are all mutable and have defaults, so an unset
 * field reads as zero, an empty string or null.
 */
package com.mivabex.xsyread.tools

class UserInfoResp : BaBe(){
    var result : UserInfo? = null

    class UserInfo{
        var vip_effective_time:Long = 0
        var is_register: Int = 0
        var sex: Int? = 0
        var slogan: String? = null
        var uid: Long = 0
        var rmd_code: String?=""
        var rmd_id: String?=""
        var gmt_create: Long = 0
        var sign: Int = 0
        var filepath: String? = null
        var age: Int? = 0
        var avatar: String? = null
        var nickname: String? = null
        var birthday: String? = null
        var push_notify: Int? = 0
        var user_number: String?=""
        var user_id: String?=""
        /**
         * token and channel_id are non-null Strings that default to empty, unlike most text fields
         * here.
         */
        var token: String=""
        var channel_id: String=""
        var is_vip: Int? = 0
        var vip_expire_time: String? = ""
    }

}
