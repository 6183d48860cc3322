/*
 * Wraps a single BookcaseBean from the room package, which stays null until assigned.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.room.BookcaseBean

class JoinBookResponse : BaseResponse() {
    /**
     * data
     */
    var data: BookcaseBean? = null

}
