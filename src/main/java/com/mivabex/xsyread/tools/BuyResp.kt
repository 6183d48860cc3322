/*
 * Reply of productBuy; result wraps the contents string sent back by /pay/buy.
 */
package com.mivabex.xsyread.tools

/**
 * 购买返回
 */
class BuyResp : BaBe() {
    var result: BuyBean? = null

    class BuyBean {
        val contents: String? = null
    }

}
