/*
 * Declares the library service's Retrofit endpoints, each returning an RxJava Single that emits
 * one parsed reply or an error. Most pass arguments as query strings, all typed String, so paging
 * numbers must be turned into text by callers. Three take a caller-built URL instead, and two post
 * request bodies.
 */
package com.melnelix.zhuoyuenovel.library.api

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.library.api.bean.BookListResponse
import com.melnelix.zhuoyuenovel.library.api.bean.BookRecommendResponse
import com.melnelix.zhuoyuenovel.library.api.bean.CategoryResponse
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelMoreListResponse
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest
import com.melnelix.zhuoyuenovel.library.api.bean.ReadRecordRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LibraryApi {
    /**
     * chan_id is filled from the parameter named pid, while p and psize select the page and its
     * size.
     */
    @GET("v1/chan/book")
    fun getColumnList(
        @Query("chan_id") pid:String,
        @Query("p") p:String,
        @Query("psize") psize:String
    ): Single<ChannelListResponse>

    /**
     * k, p and category_id are all sent, even if a caller passes them empty.
     */
    @GET("v1/book/list")
    fun getBookList(
        @Query("k") k:String,
        @Query("p") p:String,
        @Query("category_id") category_id:String
    ): Single<BookListResponse>

    @GET("v1/book/recommend")
    fun getRecommend(
        @Query("category_id") category_id:String,
        @Query("psize") psize:String
    ): Single<BookRecommendResponse>

    @GET
    fun getChannelList(
       @Url url:String
    ): Single<Des3Bean>

    /**
     * Uses the same caller-built URL form but parses the reply as ChannelMoreListResponse.
     */
    @GET
    fun getChannelMoreList(
        @Url url:String
    ):Single<ChannelMoreListResponse>

    @GET("v1/book/detail")
    fun getBookDetail(
        @Query("book_id") book_id:String
    ):Single<BookDetailsResponse>

    /**
     * Shares getChannelList's URL-driven form and Des3Bean reply type.
     */
    @GET
    fun getOneChannel(
        @Url url: String
    ):Single<Des3Bean>

    @GET("v1/book/cat")
    fun getCategory(): Single<CategoryResponse>

    /**
     * Replies with only the base response, with no book data returned.
     */
    @POST("v1/book/shelf")
    fun joinBook(
        @Body joinBookRequest: JoinBookRequest
    ): Single<BaseResponse>

    /**
     * 阅读记录
     */
    @POST("v1/book/history")
    fun readRecord(@Body readRecordRequest: ReadRecordRequest): Single<BaseResponse>
}
