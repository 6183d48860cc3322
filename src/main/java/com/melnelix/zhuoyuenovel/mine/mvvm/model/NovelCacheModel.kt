/*
 * Sends a phone-binding request built from a phone number and SMS code. The network call runs on
 * the RxJava IO scheduler, and its outcome is delivered on the Android main thread to the
 * IBaseNetworkCallback passed in at construction. The response is tagged "bind" before it is
 * routed to success, error or failure.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.api.bean.BindPhoneRequest
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NovelCacheModel(var networkCallback: IBaseNetworkCallback){
    fun bind(code:String,phone:String) {
        val request = BindPhoneRequest()
        // The bind type is fixed at 2 for every call; only the phone number and code vary.
        request.bind_type = 2
        request.phone = phone
        request.sms_code = code
        RetrofitApi.MINE_API.bind(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    // The callback receives the subscription's Disposable as soon as the request
                    // starts, before any result arrives.
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // The tag lets a callback shared by several requests tell which one finished.
                    response.responseName = "bind"
                    // A code of 0 counts as success and any other code goes to error; network or
                    // parsing exceptions never reach here and go to failure instead.
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }
}
