/*
 * Carries a nullable list of product entries as its only property.
 */
package com.melnelix.zhuoyuenovel.mine.event

import com.mivabex.xsyread.tools.ProductResp

class BookPayPackageEvent(var result: List<ProductResp.ProductBean>?)
