/*
 * Extends BaBe with one nullable result that holds the initialization fields.
 */
package com.mivabex.xsyread.tools

class SysInitResp : BaBe() {
    var result: SysInitBean? = null
}
