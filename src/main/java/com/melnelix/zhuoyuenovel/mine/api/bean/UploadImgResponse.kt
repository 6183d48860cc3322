/*
 * Reply to the image upload, whose data holds nullable object and url fields.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class UploadImgResponse: BaseResponse() {
    var data:UploadImgDTO?=null

    class UploadImgDTO{
        /**
         * The name object is a Kotlin keyword, so it has to be quoted with backticks.
         */
        var `object`:String?=null
        var url:String?=null
    }
}
