/*
 * Groups the parts of one initialization result, all nullable and null by default except
 * new_user_cashout.
 */
package com.mivabex.xsyread.tools

class SysInitBean {
    var open_status: List<OpenStatusBean>? = null
    var login_info: LoginBean? = null
    var free_time: FreeTimeBean? = null
    var sys_conf: SysConfBean? = null
    var upgrade_info: UpgradeBean? = null
    var menu_list: List<MenuBean>? = null
    var user_info: UserInfoResp.UserInfo? = null
    /**
     * Starts at 1 rather than null, so it has a value even when never assigned.
     */
    var new_user_cashout: Int? = 1
    var tips:TipsBean? = null
    internal var readtime_info: WeekReadtimelenResp.WeekReadtimelen? = null
    var sign_info: SignResp.SignBean? = null
    var hot_info: List<WordsResp.WordBean>? = null
}
