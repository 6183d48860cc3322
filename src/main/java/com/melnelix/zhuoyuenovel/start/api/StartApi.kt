/*
 * Declares the Retrofit endpoints used at start-up: login, SMS code, host lookup, configuration,
 * ad, agreement and bookcase sync. Each returns an RxJava Single that emits one parsed body or an
 * error.
 */
package com.melnelix.zhuoyuenovel.start.api

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.start.api.bean.LoginRequest
import com.melnelix.zhuoyuenovel.start.api.bean.LoginResponse
import com.melnelix.zhuoyuenovel.start.api.bean.ProtocolResponse
import com.melnelix.zhuoyuenovel.start.api.bean.SyncBookcaseRequest
import com.melnelix.zhuoyuenovel.start.api.bean.VerificationCodeRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface StartApi {
    @POST("v1/user/login")
    fun login(@Body loginRequest: LoginRequest): Single<LoginResponse>

    /**
     * The reply is parsed only as the shared BaseResponse fields.
     */
    @POST("v1/user/sms")
    fun getVerificationCode(@Body mRequestBody: VerificationCodeRequest): Single<BaseResponse>

    @GET
    fun getHostUrl(@Url url: String?): Single<String>

    @GET
    fun getNovelConfiguration(@Url url: String?): Single<Des3Bean>

    @GET
    fun getAd(@Url url: String?): Single<Des3Bean>

    @GET("v1/agreement")
    fun getProtocol(): Single<ProtocolResponse>

    @POST("v1/book/shelf/sync")
    fun syncBookcase(@Body mSyncBookcaseRequest: SyncBookcaseRequest?): Single<BaseResponse>
}
