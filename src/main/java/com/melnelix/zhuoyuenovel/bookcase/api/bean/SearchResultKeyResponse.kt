/*
 * Response payload listing books that match a search key, with every field kept as a string.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class SearchResultKeyResponse:BaseResponse() {
    /**
     * Defaults to an empty list, never null.
     */
    var data: MutableList<DataDTO> = mutableListOf()

    class DataDTO {
        var author_name: String = ""
        var book_id: String = ""
        var book_name: String = ""
        var book_read_num:String=""
    }
}
