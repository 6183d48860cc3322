package com.melnelix.zhuoyuenovel.start.event

/**
 * describe:    绑定 是登录
 **/
class BindLoginEvent
