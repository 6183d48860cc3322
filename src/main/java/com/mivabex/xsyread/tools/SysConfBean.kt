package com.mivabex.xsyread.tools

/**
 * Server settings; times are in seconds, and 0 marks features that are off.
 */
class SysConfBean {
    var show_ad_time: Int  = 0 //广告关闭按钮显示时间，单位：秒
    var os_key_id: String  = "" //商量渠道广告-开屏【compose.ConstantKey.splash (挽留广告)，供app前端调用】
    var skip_ad_time: Int  = 0//广告关闭跳过时间，单位：秒
    var total_video_num: Int  = 0 //一日最多可观看视频数
    var put_video_num: Int?  = 0 //放视频间隔，观影多少集 去广告
    var put_video_msg: String = "" //观影达到设定值提示
    var mbps_time: Int?  = 0 //阅读几秒，去广告
    var share_coin: Int  = 0//分享赠送金额，0无
    var coupons_rel_id: Int?  = 0//签到后补签弹窗优惠券，0无
    /**
     * A percentage of the price, so 90 means pay 90%.
     */
    var vip_book_discount: Int? = 0 //vip阅读书籍（单本消费）价格折扣，例：90是9折
}
