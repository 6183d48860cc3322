package com.melnelix.zhuoyuenovel.mine.event

/**
 * Posted after the nick name is changed, carrying the new name, which may be null.
 */
class ModifyUserEvent(var name: String?)
