/*
 * Response carrying one block of book text, empty until parsed data fills it.
 */
package com.melnelix.zhuoyuenovel.bookcase.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class BookContentResponse :BaseResponse(){
    var content : String = ""
}
