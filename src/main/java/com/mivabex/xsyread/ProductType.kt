package com.mivabex.xsyread

/**
 * 商品类型
 */
object ProductType {
    //金币
    const val COIN = 3

    //VIP
    const val VIP = 4
}
