/*
 * Feedback submission body: an optional message text and image, plus whatever BaseRequest carries.
 */
package com.melnelix.zhuoyuenovel.mine.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class FeedbackRequest : BaseRequest() {
    var msg: String? = null
    var img: String? = null
}
