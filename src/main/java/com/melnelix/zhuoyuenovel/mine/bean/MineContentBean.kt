/*
 * Pairs a display name with an image resource id for one entry.
 */
package com.melnelix.zhuoyuenovel.mine.bean

class MineContentBean(
    var name: String,
    var img: Int
)
