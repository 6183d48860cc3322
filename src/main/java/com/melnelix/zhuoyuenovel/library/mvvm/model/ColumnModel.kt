/*
 * Fetches a paged book list for a channel and a single book's detail, reporting both to one shared
 * IBaseNetworkCallback. Each request subscribes on the IO scheduler, delivers on the Android main
 * thread, passes its Disposable to untie first and tags the response with a responseName. The
 * paged list goes to success only when code is 0, and to error otherwise. Book detail always goes
 * to success. Thrown errors go to failure.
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

class ColumnModel(var networkCallback: IBaseNetworkCallback) {
    fun getChannelMoreList(pid: String, page: Int) {
        // The app version name is part of the file name, so each app version reads its own file.
        val version = getAppVersionName()
        // Like the other file URLs built on BASE_FILE_URL, this path does not begin with a slash,
        // and it carries no time parameter.
        val url = BASE_FILE_URL + "zyxs/chan/quweitxtxs-" + version + "-" + CHANNEL + "-book-" + pid + "-" + page + ".json"
        RetrofitApi.LIBRARY_API.getChannelMoreList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(t: BaseResponse) {
                        t.responseName = "getChannelMoreList"
                        if (t.code == 0) {
                            networkCallback.success(t)
                        } else {
                            networkCallback.error(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }

    fun getBookDetail(book_id: String) {
        // Integer division picks the folder, so book 2500 maps to 2. A non-numeric id throws
        // before any request is made.
        val number = Integer.parseInt(book_id)/1000
        val url = BASE_NOVEL_URL + "api/book/detail/" +number + "/"+book_id+".json"
        RetrofitApi.NOVEL_INFO_API.getBookDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        // There is no code check here, so every decoded response is reported as
                        // success under this tag.
                        response.responseName = "getBookDetail"
                        networkCallback.success(response)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }
}
