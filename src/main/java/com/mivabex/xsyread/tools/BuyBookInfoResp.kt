/*
 * Reply of getBIn; result stays null when the reply carries none.
 */
package com.mivabex.xsyread.tools

class BuyBookInfoResp : BaBe() {
    var result: Book? = null
}
