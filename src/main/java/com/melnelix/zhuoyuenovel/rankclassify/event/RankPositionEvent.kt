package com.melnelix.zhuoyuenovel.rankclassify.event

/**
 *
 * 榜单位置的更新
 */
class RankPositionEvent
