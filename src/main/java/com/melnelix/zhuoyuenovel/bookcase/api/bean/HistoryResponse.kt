/*
 * Reading history response that reuses the Room BookcaseBean type for its nullable entry list.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.room.BookcaseBean

class HistoryResponse : BaseResponse(){
    var data : MutableList<BookcaseBean>? = null
}
