/*
 * Extends BaBe with a nullable result holding an order's status and product details.
 */
package com.mivabex.xsyread.tools

class OrderStatusResp : BaBe() {

    var result:OrderStatusBean? = null

    class OrderStatusBean {
        val order_status: Int? = 0
        val product_id: Int? = 0
        val product_type: Int? = 0
    }
}
