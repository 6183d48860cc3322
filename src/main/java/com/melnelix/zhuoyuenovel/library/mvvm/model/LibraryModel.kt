/*
 * Requests the top-level channel list file and reports it to the shared IBaseNetworkCallback. The
 * request runs on the IO scheduler and delivers on the Android main thread, and the Disposable
 * goes to untie first. A response with code 0 goes to success and any other code to error, both
 * tagged "getOneChannel". Thrown errors go to failure.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LibraryModel(var networkCallback: IBaseNetworkCallback) {
    fun getOneChannel() {
        val version = getAppVersionName()
        // The URL depends only on the app version name and CHANNEL, with no paging or time
        // parameter, so repeated calls request the same URL.
        val url = BASE_FILE_URL + "zyxs/v2/chan/quweitxtxs-" + version + "-" + CHANNEL + "-top.json"
        RetrofitApi.LIBRARY_API.getOneChannel(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "getOneChannel"
                        // Both branches receive the tagged response, so error handlers see it as
                        // well.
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
