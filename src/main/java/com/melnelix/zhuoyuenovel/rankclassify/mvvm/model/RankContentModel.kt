/*
 * Loads one page of books for a ranking list from a static JSON file and reports the result to an
 * IBaseNetworkCallback. It uses the same IO-to-main-thread scheduling and responseName tagging as
 * the other models here.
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

class RankContentModel(var networkCallback: IBaseNetworkCallback) {
    fun getRankBook(id: Int,page: Int){
        val appVersionName:String = getAppVersionName() ?: ""
        // Example: id 3 and page 1 end the path with -rank-book-3-1.json; here the id is an Int,
        // while ClassifyModel takes a String.
        var url = BASE_FILE_URL+"zyxs/v2/book/quweitxtxs-" + appVersionName +"-" + CHANNEL + "-rank-book-"+id+"-"+page+".json"
        RetrofitApi.RANK_CLASSIFY_API.getRankBook(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(t: BaseResponse) {
                    t.responseName = "getRankBook"
                    // Only code 0 goes to success; any other code reaches error with the tag
                    // getRankBook already set.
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
