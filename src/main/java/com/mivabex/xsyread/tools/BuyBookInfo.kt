/*
 * Purchase details carried inside Book as user_book_chapter_list.
 */
package com.mivabex.xsyread.tools

class BuyBookInfo {
    var chapter_sets:String=""
    var asset_type:Int=0

}
