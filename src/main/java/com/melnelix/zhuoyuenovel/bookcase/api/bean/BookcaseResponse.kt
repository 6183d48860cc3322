/*
 * Bookshelf response whose data is a nullable list of integers.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class BookcaseResponse : BaseResponse() {
    var data: MutableList<Int>? = null
}
