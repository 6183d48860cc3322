/*
 * Fetches category data from static JSON files whose names encode the app version, the channel and
 * the request parameters, and reports each outcome to an IBaseNetworkCallback. Every request runs
 * on the IO scheduler and delivers on the Android main thread. Before success or error is
 * reported, the response is tagged with a responseName so one shared callback can tell which
 * request answered.
 */
package com.melnelix.zhuoyuenovel.rankclassify.mvvm.model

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

class ClassifyModel (var networkCallback: IBaseNetworkCallback){
    fun getClassify(gender: Int){
        val appVersionName:String = getAppVersionName() ?: ""
        // Example: version name 1.2.0 and gender 1 give BASE_FILE_URL +
        // zyxs/v2/book/quweitxtxs-1.2.0-<CHANNEL>-cat-1.json.
        var url = BASE_FILE_URL+"zyxs/v2/book/quweitxtxs-" + appVersionName +"-" + CHANNEL + "-cat-"+gender+".json"
        RetrofitApi.RANK_CLASSIFY_API.getClassify(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                    // This runs before any result arrives, so the callback gets the Disposable of
                    // the in-flight request.
                    networkCallback.untie(d)
                }

                override fun onSuccess(t: BaseResponse) {
                    t.responseName = "getClassify"
                    // A parsed response with a nonzero code is reported as error, not failure;
                    // onError only receives exceptions from the request or from parsing.
                    if (t.code == 0) {
                        networkCallback.success(t)
                    }else{
                        networkCallback.error(t)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    fun getClassifyBook(id: String,page: Int){
        val appVersionName:String = getAppVersionName() ?: ""
        // The id and page become file name segments, e.g. id 12 and page 2 end the path with
        // -cat-book-12-2.json.
        var url = BASE_FILE_URL+"zyxs/v2/book/quweitxtxs-" + appVersionName +"-" + CHANNEL + "-cat-book-"+id+"-"+page+".json"
        RetrofitApi.RANK_CLASSIFY_API.getClassifyBook(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(t: BaseResponse) {
                    t.responseName = "getClassifyBook"
                    if (t.code == 0) {
                        networkCallback.success(t)
                    }else{
                        networkCallback.error(t)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

}
