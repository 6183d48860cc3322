/*
 * Holds the app-version reply: BaseResponse fields plus an optional data block whose string fields
 * all start empty rather than null.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class AppVersionResponse : BaseResponse() {
    var data: AppVersionDTO? = null

    class AppVersionDTO {
        var id: String = ""
        var url: String = ""
        var app_id: String = ""
        var channel: String = ""
        var is_force: String = ""
        var create_time: String = ""
        var version: String = ""
        var msg: String = ""
        var force_version: String = ""
    }
}
