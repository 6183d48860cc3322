/*
 * Response whose result holds today's read time values, null until filled.
 */
package com.mivabex.xsyread.tools

internal class WeekReadtimelenResp: BaBe() {
    var result: WeekReadtimelen? = null

    internal class WeekReadtimelen {
        var today_readtime = 0
        var today_time = 0
    }
}
