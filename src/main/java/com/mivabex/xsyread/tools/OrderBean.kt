/*
 * Holds the fields of a payment order as nullable strings.
 */
package com.mivabex.xsyread.tools

class OrderBean {
    val appid: String? = null
    val noncestr: String? = null
    val open_type: String? = null
    val order_id: String? = null
    /**
     * Backticks are needed because package is a Kotlin keyword.
     */
    val `package`: String? = null
    val partnerid: String? = null
    val pay_type: String? = null
    val payment_url: String? = null
    val prepayid: String? = null
    val referer_url: String? = null
    val return_url: String? = null
    val sign: String? = null
    val sign_url: String? = null
    val timestamp: String? = null
}
