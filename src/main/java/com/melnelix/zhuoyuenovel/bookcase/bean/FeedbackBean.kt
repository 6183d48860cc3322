/*
 * Holds one feedback option: its id, its text and whether it is selected.
 */
package com.melnelix.zhuoyuenovel.bookcase.bean

data class FeedbackBean(
    var opinionId:Int,
    var opinionContent: String,
    var isSelect : Boolean

)
