/*
 * Response listing payment channels; status and recharge_type in each channel use the integer
 * codes noted beside them.
 */
package com.mivabex.xsyread.tools

class PayTypeResp : BaBe() {
    var result: List<PayTypeBean>? = null

    class PayTypeBean() {
        val pay_channel_id: Int? = 0
        val status: Int = 0//支付渠道状态：1启用 0不启用
        val app_id: String?=null
        val channel_name: String?=null
        val recharge_type: Int = 0//充值类型(1微信充值、2支付宝充值)
    }
}
