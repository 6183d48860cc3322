/*
 * Carries one recommended book as top-level string fields with no nested list; each field starts
 * as an empty string rather than null.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class BookcaseRecommendResponse : BaseResponse() {

    /**
     * book_id
     */
    var book_id = ""

    /**
     * book_name
     */
    var book_name = ""


    /**
     * title
     */
    var title = ""

    /**
     * book_brief
     */
    var book_brief = ""

    /**
     * book_cover
     */
    var book_cover = ""

}
