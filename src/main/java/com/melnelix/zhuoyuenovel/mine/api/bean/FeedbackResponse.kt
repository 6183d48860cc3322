/*
 * Reply to the feedback list request, with messages of SendFeedbackResponse's item type and a
 * total_pn count.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class FeedbackResponse:BaseResponse(){
    var data:FeedbackDate?=null

    class FeedbackDate{
        var msg_list:List<SendFeedbackResponse.FeedbackDTO>?=null
        var total_pn:Int=0
    }
}
