/*
 * Integer codes for the payment platform that `payBuyItem` takes as `payPlatformType`.
 */
package com.mivabex.xsyread

object PayType {
    const val WEIXIN = 1
    const val AliPay = 11
}
