/*
 * Holds an open flag, a module id and two URLs.
 */
package com.mivabex.xsyread.tools

class OpenStatusBean {
    var is_open = 0
    var module_id = 0
    val vip_url = ""
    val recharge_url = ""
}
