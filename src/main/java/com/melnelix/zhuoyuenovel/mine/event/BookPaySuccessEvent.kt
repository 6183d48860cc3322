/*
 * Carries a single non-null order id string as its only property.
 */
package com.melnelix.zhuoyuenovel.mine.event

class BookPaySuccessEvent(var orderid: String)
