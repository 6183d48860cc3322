/*
 * Sends the phone login, SMS verification code, bookcase sync and phone bind requests, each as a
 * Retrofit Single that runs on the io scheduler and delivers on the Android main thread. Every
 * result goes to the one shared networkCallback. A response is tagged with a responseName, then
 * passed to success when its code is 0 and to error otherwise. A thrown error goes to failure, and
 * the subscription's Disposable is handed to untie as soon as it starts. The responseName tag lets
 * a single callback tell the four replies apart.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.api.bean.BindPhoneRequest
import com.melnelix.zhuoyuenovel.start.api.bean.LoginRequest
import com.melnelix.zhuoyuenovel.start.api.bean.SyncBookcaseRequest
import com.melnelix.zhuoyuenovel.start.api.bean.VerificationCodeRequest
import com.melnelix.zhuoyuenovel.start.bean.SyncBookBean
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The observers read networkCallback when a response arrives, not when the request is made, so
 * reassigning this var sends replies to requests already in flight to the new callback.
 */
class LoginModel(var networkCallback: IBaseNetworkCallback){

    /**
     * 登录
     */
    fun login(phone:String,sms:String){
        // Login type "2" carries the phone and SMS code together with the guest and VIP details
        // cached in SharedPreferences. Numeric entries are read with defaults of 0 and 0L and
        // turned into text, so an unset USER_IS_VIP is sent as "0".
        val loginRequest = LoginRequest()
        loginRequest.login_type = "2"
        loginRequest.phone = phone
        loginRequest.sms_code = sms
        //游客id
        loginRequest.guest_id = SharedPreferencesTool.getSharedPreferencesString("USER_UUID")
        //用户已开通vip标志
        loginRequest.is_vip = SharedPreferencesTool.getSharedPreferencesInt("USER_IS_VIP",0).toString()
        //vip到期时间
        loginRequest.vip_expire_time = SharedPreferencesTool.getSharedPreferencesString("USER_VIP_EXPIRE_TIME")
        //vip生效时间
        loginRequest.vip_effective_time = SharedPreferencesTool.getSharedPreferencesLong("USER_VIP_EFFECTIVE_TIME",0L).toString()
        //注册时间
        loginRequest.gmt_create = SharedPreferencesTool.getSharedPreferencesLong("USER_GMT_CREATE",0L).toString()
        //用户number
        loginRequest.user_number = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
        //用户id
        loginRequest.user_id = SharedPreferencesTool.getSharedPreferencesString("USER_ID")

        // subscribeOn moves the HTTP call onto the io scheduler, and observeOn brings every
        // observer callback back to the main thread.
        RetrofitApi.START_API.login(loginRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSuccess(ret: BaseResponse) {
                        // The name is set before branching so that both success and error can see
                        // which request answered.
                        ret.responseName = "login"
                        // Only code 0 counts as success. A reply with any other code still
                        // arrived, so it goes to error rather than failure.
                        if (ret.code == 0){
                            networkCallback.success(ret)
                        }else{
                            networkCallback.error(ret)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        // untie receives the Disposable before any result, so the callback's owner
                        // can cancel the request before it completes.
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        // failure covers cases where no BaseResponse was produced at all, such as
                        // network errors.
                        networkCallback.failure(e)
                    }
                })
    }

    /**
     * 获取验证码
     */
    fun getVerificationCode(phone: String){
        val request = VerificationCodeRequest()
        // Only the phone number is sent. The reply is tagged getVerificationCode for the shared
        // callback.
        request.phone = phone
        RetrofitApi.START_API.getVerificationCode(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSuccess(ret: BaseResponse) {
                        ret.responseName = "getVerificationCode"
                        if (ret.code == 0){
                            networkCallback.success(ret)
                        }else{
                            networkCallback.error(ret)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }

    /**
     * 同步书架
     */
    fun syncBookcase(bookList:List<SyncBookBean>){
        val request = SyncBookcaseRequest()
        // toMutableList copies the list but not its SyncBookBean elements, so later additions to
        // or removals from bookList do not change the request.
        request.book_list = bookList.toMutableList()
        RetrofitApi.START_API.syncBookcase(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSuccess(ret: BaseResponse) {
                        ret.responseName = "syncBookcase"
                        if (ret.code == 0){
                            networkCallback.success(ret)
                        }else{
                            networkCallback.error(ret)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }

    /**
     * 绑定
     */
    fun bind(code:String,phone:String){
        // Binding goes through MINE_API rather than START_API, with bind_type 2 and the same phone
        // and SMS code pair that login uses. Its reply is tagged bind.
        val request = BindPhoneRequest()
        request.bind_type = 2
        request.phone = phone
        request.sms_code = code
        RetrofitApi.MINE_API.bind(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSuccess(ret: BaseResponse) {
                        ret.responseName = "bind"
                        if (ret.code == 0){
                            networkCallback.success(ret)
                        }else{
                            networkCallback.error(ret)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }
}
