/*
 * Reply of getChapterBuy from /book/buy; the nested bean holds balances and status after a chapter
 * purchase, and its fields are vals that code can read but not assign.
 */
package com.mivabex.xsyread.tools

/**
 * 购买章节
 */
class ChapterBuyResp : BaBe() {
    var result: ChapterBuyBean? = null

    class ChapterBuyBean {
        val user_id: Int? = 0
        val user_balance: Int? = 0
        val total_balance: Int? = 0
        val today_balance: Int? = 0
        val gmt_modified: Int? = 0
        val book_balance: Int? = 0
        val total_book_balance: Int? = 0
        val real_amount: Int? = 0
        val buy_chapter_status: Int? = 0
    }

}
