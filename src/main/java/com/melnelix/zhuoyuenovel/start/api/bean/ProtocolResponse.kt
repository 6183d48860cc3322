/*
 * Response holding a nullable list of entries, each a name paired with a URL.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class ProtocolResponse : BaseResponse() {
    var data: MutableList<ProtocolDTO>? = null

    class ProtocolDTO {
        var name: String = ""
        var url: String = ""
    }
}
