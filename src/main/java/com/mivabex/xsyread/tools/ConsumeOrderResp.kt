/*
 * Reply of getConsumeOrderList from /consume/order_list; result holds one ConsumeOrderBean per
 * consumption record, or null when the reply has none.
 */
package com.mivabex.xsyread.tools

/**
 * 消费记录
 */
class ConsumeOrderResp : BaBe() {
    var result: List<ConsumeOrderBean>? = null

    class ConsumeOrderBean {
        val id: Int? = 0
        val asset_type: Int? = 0
        val chapter_name: String? = null
        val book_name: String? = null
        val create_time: String? = null
        val price: Int? = 0
        val chapter_sets: String? = null
    }

}
