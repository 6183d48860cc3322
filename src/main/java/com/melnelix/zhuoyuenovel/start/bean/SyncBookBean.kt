/*
 * Holds one book id and chapter id pair, which LoginModel.syncBookcase sends as a list.
 */
package com.melnelix.zhuoyuenovel.start.bean

class SyncBookBean{
    var book_id:String = ""
    var chapter_id:String = ""
}
