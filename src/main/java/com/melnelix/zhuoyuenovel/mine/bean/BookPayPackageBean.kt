/*
 * Holds one product option plus a flag saying whether it is currently selected.
 */
package com.melnelix.zhuoyuenovel.mine.bean

import com.mivabex.xsyread.tools.ProductResp

class BookPayPackageBean {

    var isSelect = false

    var resp: ProductResp.ProductBean? = null

}
