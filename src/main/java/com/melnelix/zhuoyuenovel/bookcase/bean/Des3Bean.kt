/*
 * Response whose payload is a single string, empty by default.
 */
package com.melnelix.zhuoyuenovel.bookcase.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class Des3Bean : BaseResponse() {
    var data: String= ""
}
