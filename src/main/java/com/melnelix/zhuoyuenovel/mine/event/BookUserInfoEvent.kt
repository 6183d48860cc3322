/*
 * Carries a nullable integer book balance as its single mutable property.
 */
package com.melnelix.zhuoyuenovel.mine.event

class BookUserInfoEvent(var book_balance: Int?)
