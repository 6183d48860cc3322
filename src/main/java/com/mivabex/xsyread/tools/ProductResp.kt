/*
 * Response whose result lists purchasable products, with names, original and charged prices as
 * Float, coupon price as text, and a renewal flag.
 */
package com.mivabex.xsyread.tools

class ProductResp : BaBe() {
    var result: List<ProductBean>? = null

    class ProductBean() {
        val id: Int? = 0
        val product_name: String ="" //产品名称
        val amount: Int = 0
        val coupons_price: String = ""
        val app_id: String? =null
        val gift_amount: Int = 0//赠送金额
        val orig_price: Float= 0f//原价
        val price: Float = 0f //实际收费
        val product_desc: String? =null
        val product_id: Int? = 0
        val recharge_type: Int?= 0 //产品交易类型(1微信充值、2支付宝充值、3其他)
        val show_type: String=""  //0vip充值（需显示优惠券）、1钻石(书币)、2金额有折扣的钻石(书币)
        val is_renew: Int = 0 //是否自动续费：1是 0否
        /**
         * This is the only var in ProductBean, so it is the one field that can change after an
         * item is built, for example to mark the chosen product.
         */
        var is_select: Int = 0 //是否选中：1是 0否
    }
}
