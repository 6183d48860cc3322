/*
 * Holds one book listed under a channel; every field is a string that defaults to empty.
 */
package com.melnelix.zhuoyuenovel.library.bean

class LibraryContentBean {
    var chan_id: String = ""
    var chan_name: String = ""
    var pid: String = ""
    var book_id: String = ""
    var book_name: String = ""
    var book_brief: String = ""
    var author_name: String = ""
    var book_cover: String = ""
    var category_name: String = ""
    var book_is_action: String = ""
}
