/*
 * Holds one payment type, its icon resource id and its selection state.
 */
package com.melnelix.zhuoyuenovel.mine.bean

import com.mivabex.xsyread.tools.PayTypeResp

class PayBean {

    var isSelect = false

    var payTypeResp: PayTypeResp.PayTypeBean? = null

    var img: Int = 0

}
