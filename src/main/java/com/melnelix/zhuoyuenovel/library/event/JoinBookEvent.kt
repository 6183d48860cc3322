/*
 * Event wrapping one BookcaseBean in a mutable property.
 */
package com.melnelix.zhuoyuenovel.library.event

import com.melnelix.zhuoyuenovel.room.BookcaseBean

class JoinBookEvent(var bookcaseBean: BookcaseBean)
