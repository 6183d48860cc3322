package com.melnelix.zhuoyuenovel.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *  广告推广位真实观看数据
 */

@Entity
class AdWatchBean {
    @PrimaryKey
    var id : Int = 0
    //广告推广位真实观看数量
    var ad_display_num : Int = 0
    //渠道ID
    var ad_app_id = ""
    var ad_key = ""
    var adver_code = ""
    var position = ""
    var display_num:Int = 0
}
