/*
 * Sends two phone-related requests, one binding a phone with an SMS code and one asking for that
 * code, and reports each result to the injected network callback. Both methods build a request
 * object, run the call on the io scheduler and deliver on the Android main thread. They route
 * outcomes the same way: code 0 goes to success, any other code goes to error, and a thrown
 * exception goes to failure. The class keeps no state besides the callback.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.api.bean.BindPhoneRequest
import com.melnelix.zhuoyuenovel.start.api.bean.VerificationCodeRequest
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BindPhoneModel(var networkCallback: IBaseNetworkCallback) {

    fun bind(code: String, phone: String) {

        val request = BindPhoneRequest()
        // bind_type is fixed to 2 on every bind call; only the phone and the code vary.
        request.bind_type = 2
        request.phone = phone
        request.sms_code = code

        RetrofitApi.MINE_API.bind(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription's Disposable is handed to the callback's untie before any
                    // result arrives.
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // Tags the response with the call name so a callback shared by several calls
                    // can tell which one answered. It is set before either branch, so error
                    // results carry it too.
                    response.responseName = "bind"

                    // A reply that arrives with a nonzero code is a server-side rejection and goes
                    // to error, not failure.
                    if (response.code == 0){
                        networkCallback.success(response)
                    }else{
                        networkCallback.error(response)
                    }
                }

                override fun onError(e: Throwable) {
                    // Network or parsing exceptions arrive here instead of onSuccess, and they
                    // carry no responseName.
                    networkCallback.failure(e)
                }
            })

    }

    fun getVerificationCode(phone: String) {
        val request = VerificationCodeRequest()
        request.phone = phone
        // Uses START_API rather than MINE_API, but follows the same threading and result routing
        // as bind.
        RetrofitApi.START_API.getVerificationCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getVerificationCode"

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
