/*
 * Payment notification body. All five fields, amount included, are nullable strings, so callers
 * format numbers themselves before sending.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

/**
 * Reports a completed top-up to the server; user_id is only set for book-coin top-ups.
 */
class PayNotifyRequest : BaseRequest() {
    var user_id: String? = null
    var amount: String? = null
    var order_id: String? = null
    var product_id: String? = null
    var product_name: String? = null
}
