/*
 * Carries a single boolean flag, isChange, as its only mutable property.
 */
package com.melnelix.zhuoyuenovel.mine.event

class VipChangeEvent(var isChange: Boolean)
