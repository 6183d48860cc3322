/*
 * Submits a feedback message and fetches stored feedback, relaying each result to the injected
 * network callback. Each call runs on the io scheduler and delivers on the main thread. It then
 * tags the response with its method name before routing: code 0 goes to success, nonzero codes go
 * to error, and exceptions go to failure.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.api.bean.FeedbackRequest
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FeedbackModel(var networkCallback: IBaseNetworkCallback) {

    fun sendFeedback(msg: String) {

        val request = FeedbackRequest()
        // The message is sent as given; an empty string is not rejected here.
        request.msg = msg

        RetrofitApi.MINE_API.feedback(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // The name separates this reply from getFeedback's when both go through the
                    // same callback.
                    response.responseName = "sendFeedback"

                    if (response.code == 0){
                        networkCallback.success(response)
                    }else{
                        networkCallback.error(response)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })

    }

    fun getFeedback(){

        // Takes no request body; otherwise it routes results exactly like sendFeedback.
        RetrofitApi.MINE_API.getFeedback()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getFeedback"

                    if (response.code == 0){
                        networkCallback.success(response)
                    }else{
                        networkCallback.error(response)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })

    }

}
