/*
 * Request body that changes the book balance fields, both strings and null until set.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class ModifyUserBookInfoRequest: BaseRequest(){
    var book_balance: String? = null
    var total_book_balance: String? = null
}
