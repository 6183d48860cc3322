/*
 * Reply to posting feedback, a list of FeedbackDTO messages whose item type is also used by
 * FeedbackResponse.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class SendFeedbackResponse:BaseResponse() {
    var data:List<FeedbackDTO>?=null

    class FeedbackDTO {
        var send_id: String = ""
        var msg: String = ""
        var img: String = ""
        var create_time:String=""
    }
}
