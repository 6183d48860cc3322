/*
 * Carries one non-null order id string as its only mutable property.
 */
package com.melnelix.zhuoyuenovel.mine.event

class PaySuccessEvent(var orderid: String)
