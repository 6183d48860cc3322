/*
 * Holds one mutable flag, isStatistical, which starts as true.
 */
package com.melnelix.zhuoyuenovel.utils.um

object UmStatistical {
    var isStatistical = true
}
