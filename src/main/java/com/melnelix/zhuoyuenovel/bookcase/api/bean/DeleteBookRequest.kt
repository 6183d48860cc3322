/*
 * Body for the shelf DELETE call, listing the integer book ids to remove.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class DeleteBookRequest : BaseRequest() {
    var book_list: MutableList<Int> = mutableListOf()
}
