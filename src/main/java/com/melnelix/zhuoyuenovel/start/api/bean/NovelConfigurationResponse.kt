/*
 * Models the app-configuration response as a BaseResponse subclass with flat string settings and
 * two nested version objects. Every string field starts as an empty string, so a value that is
 * never set reads as "" instead of null. Intervals, times and page counts are kept as text and
 * need parsing before use.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class NovelConfigurationResponse : BaseResponse() {
    var host_main: String = ""
    var baidu_appId: String = ""
    var baidu_appKey: String = ""
    var baidu_appSecret: String = ""
    var host_static: String = ""
    var host_static_a: String = ""
    var host_static_b: String = ""
    var host_book: String = ""
    var baidu_ai_url: String = ""
    var host_book_cover: String = ""
    var ad_switch_interval: String = ""
    var ads_xxl_pages: String = ""
    var banner_refersh_time: String = ""
    var h5_share_url: String = ""
    var slot_ignore_time: String = ""

    // ad gift
    var ads_gift_time_video: String = ""
    var ads_gift_diy_zip: String = ""
    var ads_gift_diy_version: String = ""
    var ads_gift_time_video_show: String = ""

    // version
    var newest_version: NewesVersionDTO? = null
    var version_conf: VersionConfDTO? = null

    class NewesVersionDTO {
        var url: String = ""
        var app_id: String = ""
        var channel: String = ""
        /**
         * is_force is held as a string rather than a Boolean.
         */
        var is_force: String = ""
        var create_time: String = ""
        var version: String = ""
        var msg: String = ""
        var force_version: String = ""
    }

    class VersionConfDTO {
        var vip: String = ""
        var offline_cache: String = ""
        var detail_recommend: String = ""
        var read_aloud: String = ""
        var share: String = ""
        var book_share: String = ""
        var book_sesrch: String = ""
        var read_aloud_share_url: String = ""
        var invite: String = ""
        var book_currency: String = ""
    }
}
