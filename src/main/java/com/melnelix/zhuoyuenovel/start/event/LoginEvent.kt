package com.melnelix.zhuoyuenovel.start.event

/**
 * describe:   登录完成事件
 **/
class LoginEvent
