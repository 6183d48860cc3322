/*
 * Purchase callback: onSuccess receives the order id, onError a message.
 */
package com.mivabex.xsyread.listener

/**
 * 购买
 */
interface XsyReaderPayListener {
    fun  onSuccess(orderid: String)
    fun  onError(message:String)
}
