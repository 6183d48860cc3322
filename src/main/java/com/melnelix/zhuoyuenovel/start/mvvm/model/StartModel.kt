/*
 * Fetches start-up data: an ad file and a global configuration file, both at URLs built from the
 * app version and channel, plus the protocol and a guest login for a given uuid. These four
 * requests run on the io scheduler, deliver on the main thread and report through the shared
 * networkCallback. Each tags its BaseResponse with a responseName and routes code 0 to success,
 * other codes to error and thrown errors to failure. The two host lookups instead read a plain
 * String from fixed addresses, and their errors are only printed.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.start.api.bean.LoginRequest
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL
import com.melnelix.zhuoyuenovel.utils.retrofit.CURRENT_TIME
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The observers read networkCallback when a reply arrives, so a callback assigned mid-request is
 * the one that receives it.
 */
class StartModel(var networkCallback: IBaseNetworkCallback){
    //获取广告
    fun getAd(){
        // The version name and CHANNEL become part of the file name, so each version and channel
        // pair resolves to its own ad file. For version "2.1" the path is
        // zyxs/v2/ad/quweitxtxs-2.1-, then the CHANNEL value, .json?time= and CURRENT_TIME, all
        // appended to BASE_FILE_URL.
        val versionName = getAppVersionName()
        val url = BASE_FILE_URL + "zyxs/v2/ad/quweitxtxs-" + versionName + "-" + CHANNEL + ".json?time=" + CURRENT_TIME
        // getAd is passed the complete URL built above rather than a path relative to a base
        // address.
        RetrofitApi.START_API.getAd(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<BaseResponse>{
                override fun onSuccess(ret: BaseResponse) {
                    ret.responseName = "getAd"
                    // A file that loads but carries a nonzero code goes to error. Only code 0
                    // reaches success.
                    if (ret.code == 0){
                        networkCallback.success(ret)
                    }else{
                        networkCallback.error(ret)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Handing the Disposable to untie lets the callback's owner cancel the request
                    // before it completes.
                    networkCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })
    }

    //获取协议
    fun getProtocol(){
        // The protocol request takes no arguments. Its reply is tagged getProtocol for the shared
        // callback.
        RetrofitApi.START_API.getProtocol().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<BaseResponse>{
                override fun onSuccess(ret: BaseResponse) {
                    ret.responseName = "getProtocol"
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

    //获取全局配置
    fun getNovelConfiguration(){
        val versionName = getAppVersionName()
        // Uses the same naming scheme as the ad file but under conf with an init- prefix. For
        // version "2.1" it yields zyxs/v2/conf/init-quweitxtxs-2.1-, then the CHANNEL value, .json
        // and the time query.
        val url = BASE_FILE_URL + "zyxs/v2/conf/init-quweitxtxs-" + versionName + "-" + CHANNEL + ".json?time=" + CURRENT_TIME
        RetrofitApi.START_API.getNovelConfiguration(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<BaseResponse>{
                override fun onSuccess(ret: BaseResponse) {
                    ret.responseName = "getNovelConfiguration"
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

    //请求登录接口
    fun login(uuid:String){
        //游客
        val request = LoginRequest()
        // A guest login sends only the uuid with login_type "5". Unlike LoginModel.login, it sets
        // no phone, SMS code or cached VIP fields.
        request.guest_id = uuid
        request.login_type = "5"
        RetrofitApi.START_API.login(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<BaseResponse>{
                override fun onSuccess(ret: BaseResponse) {
                    ret.responseName = "login"
                    if (ret.code == 0){
                        networkCallback.success(ret)
                    }else{
                        // Any nonzero code is reported to the callback as an error.
                        networkCallback.error(ret)
                    }
                }

                // A network error is printed and reported to the callback as a failure.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    networkCallback.failure(e)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**获取host*/
    fun getHostUrl1(){
        // Reads the body as a plain String rather than a BaseResponse. Errors are only printed and
        // do not reach networkCallback.
        RetrofitApi.START_API.getHostUrl("https://hostconfig-a.example/jz-xx1.txt")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<String>{
                override fun onSuccess(t: String) {
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**获取host*/
    fun getHostUrl2(){
        // Performs the same lookup as getHostUrl1 against a second fixed address, and its errors
        // are likewise only printed.
        RetrofitApi.START_API.getHostUrl("https://hostconfig-b.example/jz-xx1.txt")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<String>{
                override fun onSuccess(t: String) {
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
