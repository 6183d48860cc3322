/*
 * Response carrying a nullable list of channel entries (gender, id, name) and a channel version
 * string.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class OneChannelResponse : BaseResponse() {
    var chan: List<ChanDTO>? = null
    var chan_version = ""

    public class ChanDTO {
        var gender: String = ""
        var chan_id: String = ""
        var chan_name: String = ""
    }
}
