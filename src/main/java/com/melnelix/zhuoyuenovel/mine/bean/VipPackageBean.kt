/*
 * Wraps one product entry together with a flag marking it as selected.
 */
package com.melnelix.zhuoyuenovel.mine.bean

import com.mivabex.xsyread.tools.ProductResp

class VipPackageBean {

    var isSelect = false

    var resp: ProductResp.ProductBean? = null

}
