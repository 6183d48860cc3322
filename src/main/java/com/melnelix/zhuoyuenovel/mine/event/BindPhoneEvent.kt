package com.melnelix.zhuoyuenovel.mine.event

/**
 * Posted after a phone number is bound, carrying that number.
 */
class BindPhoneEvent(var phoneNumber: String)
