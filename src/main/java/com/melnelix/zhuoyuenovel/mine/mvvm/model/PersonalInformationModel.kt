/*
 * Wraps three profile requests: uploading an image file, fetching the user's info, and changing
 * the nickname and gender. Each method subscribes on the IO scheduler and observes on the Android
 * main thread. Each hands its Disposable to the shared callback through untie, then stamps the
 * response with its own name. A response code of 0 goes to success, any other code to error, and
 * thrown errors to failure. Because every method reports to the same networkCallback, callers
 * separate concurrent results by responseName.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserInfoRequest
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalInformationModel(var networkCallback: IBaseNetworkCallback) {
    fun uploadImg(file: File) {
        // The whole file is wrapped as the request body, so nothing is read into memory here.
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("application/otcet-stream"), file)

        // The multipart field is named "file", and the server sees the local file's own name, so
        // the caller must pass an existing file.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.getName(), requestFile)
        // A second text part carrying the fixed value "user_cover" travels alongside the image.
        val description =
            RequestBody.create(MediaType.parse("multipart/form-data"), "user_cover")
        // The description is passed first and the file part second, matching the order of the API
        // method's parameters.
        RetrofitApi.MINE_API.uploadImg(description,body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // The tag "uploadImg" tells a shared callback that this response came from the
                    // image upload.
                    response.responseName = "uploadImg"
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

    /**
     * Takes no arguments, so the request identifies the user only through whatever the API layer
     * attaches.
     */
    fun getInfo() {
        RetrofitApi.MINE_API.getInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // The tag "getInfo" marks this response as the profile fetch.
                    response.responseName = "getInfo"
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

    /**
     * Sends the new nickname and gender together in one request; there is no way to change just
     * one of them here.
     */
    fun modifyUserInfo(name:String,gender:Int) {
        val request = ModifyUserInfoRequest()
        request.gender = gender
        request.nick_name = name
        RetrofitApi.MINE_API.modifyUserInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // The tag "modifyUserInfo" identifies this response to the shared callback.
                    response.responseName = "modifyUserInfo"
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
