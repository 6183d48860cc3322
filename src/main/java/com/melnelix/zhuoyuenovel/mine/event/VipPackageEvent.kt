/*
 * Carries a nullable list of product entries, the same shape as BookPayPackageEvent.
 */
package com.melnelix.zhuoyuenovel.mine.event

import com.mivabex.xsyread.tools.ProductResp

class VipPackageEvent(var result: List<ProductResp.ProductBean>?)
