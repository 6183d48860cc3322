/*
 * Holds a single free_time value as a Long, zero by default.
 */
package com.mivabex.xsyread.tools

class FreeTimeBean {
    var free_time:Long=0
}
