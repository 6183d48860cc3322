/*
 * Holds one book's detail, delivered as BuyBookInfoResp's result by getBIn.
 */
package com.mivabex.xsyread.tools

class Book{
    var book_id:Int=0
    var book_name:String=""
    var pay_type:Int=0
    var total_price:Int=0
    var chapter_count:Int=0
    var user_book_chapter_list:BuyBookInfo?=null
}
