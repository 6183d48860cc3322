/*
 * Room entity for one ad rule per row; each column has a default, so Room can fill it through the
 * no-argument constructor.
 */
package com.melnelix.zhuoyuenovel.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *  广告配置
 */
@Entity
class AdConfigurationBean {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and Room assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Int = 0
    var ad_id: Int = 0
    var ad_type = ""
    var weight:Int = 0
    //输出触发次数
    var display_num:Int = 0
    //非新用户忽略
    var new_user_ignore:Int = 0
    //使用广告忽略阅读时间
    var read_time_ignore:Int = 0
    //投放开始时间
    var start_time = ""
    //投放结束时间
    var end_time = ""
    var ad_version = ""
    var position_ad_version = ""
    var start_effect_time = ""
    var end_effect_time = ""
    //广告平台类型 chuanshan广天山， guangdiantong等
    var adver_code = ""
    var ad_app_id = ""//ad_config_detail整条json
    //广告位id对应后台ad_key
    var rit = ""
    //广告位类型
    var position = ""
    //推广类型ad_key_num
    var ad_key = ""
}
