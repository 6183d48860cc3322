/*
 * Menu item data; a field missing from a reply keeps its non-null default.
 */
package com.mivabex.xsyread.tools

class MenuBean {
    var id: Int = 0
    var title: String = ""
    var icon_url: String = ""
    var describe: String = ""
    var app_id: String = ""
    var weight: Int = 0
    var jump_type:Int=0
    var jump_url:String=""
    var status:Int=0
}
