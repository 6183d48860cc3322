/*
 * Chapter text and pricing; price and pay_type stay -1 when the reply omits them.
 */
package com.mivabex.xsyread.tools

/**
 * 章节内容
 */
class BookChapterBean {
    var content: String = ""
    var price: Int = -1
    var name: String = ""
    var pay_status: Int = 0
    var pay_type: Int = -1
    var user_book_balance: Int = 0
    var orig_price: Int = 0
}
