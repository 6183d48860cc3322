/*
 * Server response whose result lists order records on top of the fields inherited from BaBe;
 * numeric fields default to 0 and text to null.
 */
package com.mivabex.xsyread.tools

class PayOrderResp : BaBe() {
    var result: List<PayOrderBean>? = null

    class PayOrderBean() {
        val product_name: String? = null
        val amount: Int? = 0
        val create_time: String? = null
        val gift_amount: Int? = 0
        val id: Int? = 0
        val orig_price: Int? = 0
        val price: Int? = 0
        val product_type: Int? = 0
        val recharge_type: Int? = 0
        val user_id: Int? = 0
    }
}
