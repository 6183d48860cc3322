/*
 * Declares the account endpoints as a Retrofit interface, and each method returns an RxJava Single
 * that emits one parsed response or an error. Three request types post to the same v1/user/update
 * path, so the fields set in the body decide which user attributes change. All of those calls
 * share ModifyUserInfoResponse as their reply. The image upload is multipart, with file_type sent
 * as its own part next to the file part.
 */
package com.melnelix.zhuoyuenovel.mine.api

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.BindPhoneRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.FeedbackRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.FeedbackResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserBookInfoRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserInfoRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserInfoResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserVipInfoRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.PayNotifyRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.SendFeedbackResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.UploadImgResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.UserInfoResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * With the RxJava call adapter, each Single is cold, so no request goes out until something
 * subscribes.
 */
interface MineApi {
    //获取用户信息
    @GET("v1/user/info")
    fun getInfo(): Single<UserInfoResponse>

    //修改用户信息
    @POST("v1/user/update")
    fun modifyUserInfo(@Body request: ModifyUserInfoRequest): Single<ModifyUserInfoResponse>

    //修改用户Vip信息
    @POST("v1/user/update")
    fun modifyUserVipInfo(@Body request: ModifyUserVipInfoRequest):Single<ModifyUserInfoResponse>

    //修改用户书籍信息
    @POST("v1/user/update")
    fun modifyUserBookInfo(@Body request: ModifyUserBookInfoRequest): Single<ModifyUserInfoResponse>

    //上传图片
    @Multipart
    @POST("v1/upload/image")
    fun uploadImg(@Part("file_type") description: RequestBody?, @Part file: MultipartBody.Part): Single<UploadImgResponse>

    /**
     * Posts a payment notification, and the reply has only the base response fields with no data
     * payload.
     */
    @POST("v1/pay/xsy/notify")
    fun payNotify(@Body request: PayNotifyRequest): Single<BaseResponse>

    //上传反馈
    @POST("v1/user/feedback")
    fun feedback(@Body feedbackRequest:FeedbackRequest): Single<SendFeedbackResponse>

    //获得反馈消息
    @GET("v1/user/feedback")
    fun getFeedback(): Single<FeedbackResponse>

    /**
     * Sends the BindPhoneRequest fields and gets back only the base response.
     */
    @POST("v1/user/bind")
    fun bind(@Body bindPhoneRequest: BindPhoneRequest): Single<BaseResponse>

    /**
     * Has no parameters, so this interface gives the POST no body.
     */
    @POST("v1/user/logoff")
    fun logoff(): Single<BaseResponse>
}
