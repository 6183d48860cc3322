/*
 * One ranking list entry: a selection flag, plus id, name and gender kept as strings.
 */
package com.melnelix.zhuoyuenovel.rankclassify.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class RankClassifyResponse : BaseResponse() {

    /** 是否被选中 **/
    var isSelect = false
    /** 排行ID **/
    var id = ""
    /** 排行榜名称 **/
    var name = ""
    var gender = ""


}
