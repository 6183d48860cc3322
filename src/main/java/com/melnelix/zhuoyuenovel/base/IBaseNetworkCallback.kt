/*
 * Network result contract: success and error get a BaseResponse, failure a Throwable, and untie
 * receives the request's Disposable.
 */
package com.melnelix.zhuoyuenovel.base

import io.reactivex.disposables.Disposable

interface IBaseNetworkCallback {
    fun success(json: BaseResponse)
    fun error(json: BaseResponse)
    fun failure(e: Throwable)
    fun untie(disposable: Disposable)
}
