/*
 * Loads a channel's profile listing and single book details, reporting every result to one shared
 * IBaseNetworkCallback. Both requests subscribe on the IO scheduler, observe on the Android main
 * thread and pass their Disposable to untie before any result arrives. The channel listing is
 * routed by code, to success for 0 and to error otherwise. Book detail always reaches success,
 * tagged with the channel name, channel id and pid it was requested for. Thrown errors go to
 * failure.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LibraryContentModel(var networkCallback: IBaseNetworkCallback) {
    fun getChannelList(pid: String) {
        val version = getAppVersionName()
        // The millisecond timestamp in the query string makes every call's URL distinct.
        val time = System.currentTimeMillis()
        // For pid 5 the path ends "-5-profile.json?time=" followed by the timestamp.
        val url = BASE_FILE_URL + "zyxs/v2/chan/quweitxtxs-" + version + "-" + CHANNEL + "-" + pid + "-profile.json?time=" + time
        RetrofitApi.LIBRARY_API.getChannelList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "getChannelList"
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

    fun getBookDetail(book_id: String, chan_name: String, chan_id: String, pid: String) {
        // Integer division picks the folder, so book 999 maps to 0 and book 1000 maps to 1. A
        // non-numeric id throws NumberFormatException.
        val number = Integer.parseInt(book_id)/1000
        val url = BASE_NOVEL_URL + "api/book/detail/" + number + "/" + book_id + ".json"
        RetrofitApi.NOVEL_INFO_API.getBookDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :SingleObserver<BaseResponse>{
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        // For example, chan_name "A", chan_id "3" and pid "1" produce the tag
                        // "getBookDetail-A-3-1".
                        response.responseName = "getBookDetail-"+chan_name+"-"+chan_id+"-"+pid
                        networkCallback.success(response)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }
}
