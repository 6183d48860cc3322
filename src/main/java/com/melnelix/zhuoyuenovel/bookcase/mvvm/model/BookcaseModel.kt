/*
 * Fetches bookcase data over the network and reports each outcome to the one IBaseNetworkCallback
 * the model was built with. Each method builds an RxJava Single from RetrofitApi, runs it on the
 * io scheduler and delivers results on the Android main thread. Before a result is handed on, its
 * responseName is set to the method's name, so the shared callback can tell which request
 * answered. Subscriptions go to the callback through untie, and no reference to them is kept here.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * networkCallback gets failure for thrown errors, error for replies whose code is not 0, and
 * success otherwise; getBookDetail and getRecommendBook skip the code check.
 */
class BookcaseModel(var networkCallback: IBaseNetworkCallback) {
    /**
     * 获取书架数据
     */
    fun getBookcase() {
        // One page of 50 entries is requested, as many as the local shelf holds. There is no
        // paging beyond that in this class.
        RetrofitApi.BOOKCASE_API
            .getBookcase(1, 50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                // The Disposable is handed over before any result, since this class keeps no
                // reference to the subscription.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getBookcase"
                    // Only code 0 counts as success; a reply that arrived with any other code goes
                    // to error, while failure is reserved for thrown errors.
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }
            })
    }
    /**
     * 获取书架推荐
     */
    fun getBookcaseRecommend() {
        // The file name joins the app version and channel: with version 2.3.0 and channel c1 it
        // ends in quweitxtxs-2.3.0-c1-shelf-top.json under BASE_FILE_URL.
        val url = BASE_FILE_URL+"zyxs/v2/book/quweitxtxs-" +
                "${getAppVersionName()}" +
                "-$CHANNEL" +
                "-shelf-top.json"
        RetrofitApi.BOOKCASE_API
            .getBookcaseRecommend(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getBookcaseRecommend"
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }
            })
    }

    /**
     * 获取小说信息
     */
    fun getBookDetail(url: String) {
        // Unlike the other calls, the url comes from the caller as is and the reply code is never
        // checked.
        RetrofitApi.NOVEL_INFO_API
            .getBookDetail(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
                // A failed request therefore reaches the callback twice: failure first, then
                // success with an empty Des3Bean named getBookDetail.
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                    // The shelf refresh counts every detail, so a failed one is passed on as empty.
                    onSuccess(Des3Bean())
                }
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getBookDetail"
                    networkCallback.success(response)
                }
            })
    }

    /**
     * 获取推荐小说
     * 不判断返回code
     */
    fun getRecommendBook() {
        // Same naming scheme as the shelf recommendation, ending in shelf-dialog.json instead of
        // shelf-top.json.
        val url = BASE_FILE_URL+"zyxs/v2/book/quweitxtxs-" +
                "${getAppVersionName()}" +
                "-$CHANNEL" +
                "-shelf-dialog.json"
        RetrofitApi.BOOKCASE_API
            .getRecommendBook(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
                // Any reply that arrives, whatever its code, goes to success; only thrown errors
                // go to failure.
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getRecommendBook"
                    networkCallback.success(response)
                }
            })
    }
}
