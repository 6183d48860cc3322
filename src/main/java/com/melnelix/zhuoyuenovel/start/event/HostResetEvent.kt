package com.melnelix.zhuoyuenovel.start.event

/**
 * describe:    修改host成功
 **/
class HostResetEvent
