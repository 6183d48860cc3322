/*
 * Groups the requests a settings screen issues: logging off, a guest login, fetching the ad and
 * app-configuration JSON files, and fetching the protocol. Each follows the same pattern. The call
 * runs on the IO scheduler and is observed on the main thread, the Disposable goes to untie, and
 * the response is stamped with the method's name. Results then go to success for code 0, to error
 * for any other code, and to failure for exceptions. Logoff uses MINE_API, while the other four
 * use START_API. Two of the URLs are built from the app version name and CHANNEL, so each build
 * fetches its own files.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.start.api.bean.LoginRequest
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingModel(var networkCallback: IBaseNetworkCallback) {
    fun logoff() {
        RetrofitApi.MINE_API.logoff()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "logoff"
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
    fun login() {
        val request = LoginRequest()
        // The login type is fixed at "5" for every call; the only varying input is the stored
        // guest id.
        request.login_type = "5"
        // The guest id comes from the value stored under "USER_UUID", so its value depends on what
        // was saved under that key earlier.
        request.guest_id = SharedPreferencesTool.getSharedPreferencesString("USER_UUID")
        RetrofitApi.START_API.login(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // Tagged "login" so the shared callback can handle it apart from the logoff
                    // result.
                    response.responseName = "login"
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
    fun getAd() {
        val appVersionName = getAppVersionName()
        // With version name "1.2.0" and CHANNEL "abc", this yields BASE_FILE_URL +
        // "zyxs/v2/ad/quweitxtxs-1.2.0-abc.json".
        val url =
            BASE_FILE_URL + "zyxs/v2/ad/quweitxtxs-" + appVersionName + "-" + CHANNEL + ".json"
        // The complete URL is passed to the API method rather than a relative path.
        RetrofitApi.START_API.getAd(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getAd"
                    // Even this static JSON is judged by its code field, so the file must carry
                    // code 0 to reach success.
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

    fun getNovelConfiguration() {
        val appVersionName = getAppVersionName()
        // Built like the ad URL but under "conf/init-": with version "1.2.0" and CHANNEL "abc" it
        // ends in "init-quweitxtxs-1.2.0-abc.json".
        val url =
            BASE_FILE_URL + "zyxs/v2/conf/init-quweitxtxs-" + appVersionName + "-" + CHANNEL + ".json"
        RetrofitApi.START_API.getNovelConfiguration(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getNovelConfiguration"
                    // As with the ad file, a missing or nonzero code in the configuration JSON
                    // routes it to error.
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

    fun getProtocol(){
        // Unlike the two file fetches, this request takes no URL or parameters.
        RetrofitApi.START_API.getProtocol()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // Tagged "getProtocol" for the shared callback.
                    response.responseName = "getProtocol"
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

}
