/*
 * Loads the list of rankings for one gender from a static JSON file and reports it to an
 * IBaseNetworkCallback. The request runs on the IO scheduler, results arrive on the main thread,
 * and the response is tagged getRankClassify before success or error is called.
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

    class RankModel (var networkCallback: IBaseNetworkCallback){
        fun getRankClassify(gender: Int){
            val appVersionName:String = getAppVersionName() ?: ""
             // Example: version name 1.2.0 and gender 2 give BASE_FILE_URL +
             // zyxs/v2/book/quweitxtxs-1.2.0-<CHANNEL>-rank-2.json.
             var url = BASE_FILE_URL+"zyxs/v2/book/quweitxtxs-" + appVersionName +"-" + CHANNEL + "-rank-"+gender+".json"
            RetrofitApi.RANK_CLASSIFY_API.getRankClassify(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(t: BaseResponse) {
                        // The tag is set before routing, so both success and error see which
                        // request produced the response.
                        t.responseName = "getRankClassify"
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
