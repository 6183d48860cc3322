/*
 * Response carrying a single sign-in status and amount as its result.
 */
package com.mivabex.xsyread.tools

class SignResp : BaBe() {
    var result: SignBean? = null

    class SignBean {
        var coin: Int =0//连续（补签）金额
        var is_sign: Int =0//0未签到、1已签到
    }
}
