package com.melnelix.zhuoyuenovel.bookcase.api

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.BookcaseResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.ChapterFeedbackRequest
import com.melnelix.zhuoyuenovel.bookcase.api.bean.DeleteBookRequest
import com.melnelix.zhuoyuenovel.bookcase.api.bean.HistoryResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchResultKeyResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchResultResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 书架及搜索相关API
 */
interface BookcaseApi {
    /**
     * 获取书架书籍列表
     */
    @GET("v1/book/shelf")
    fun getBookcase(
        @Query("p") p: Int,
        @Query("psize") psize: Int,
    ): Single<BookcaseResponse>

    /**
     * 搜索书籍列表
     */
    @GET("v1/book/list")
    fun getSearchList(
        @Query("k") k: String,
        @Query("psize") psize: Int,
        @Query("p") p: Int,
    ): Single<SearchResultResponse>

    /**
     * 根据关键字获取搜索提示列表
     */
    @GET("v1/book/tip")
    fun getSearchKeyList(
        @Query("k") k: String,
        @Query("psize") psize: Int,
        @Query("p") p: Int,
    ): Single<SearchResultKeyResponse>

    /**
     * 搜索默认推荐书籍
     */
    @GET
    fun getRecommend(@Url url:String):Single<Des3Bean>

    /**
     * 搜索结果推荐书籍
     */
    @GET
    fun getRecommendBook(@Url url:String):Single<Des3Bean>

    /**
     * 获取书城推荐列表
     */
    @GET
    fun getBookcaseRecommend(@Url url:String):Single<Des3Bean>

    /**
     *  删除书籍
     */
    @HTTP(path = "v1/book/shelf", method = "DELETE", hasBody = true)
    fun deleteBook(@Body request: DeleteBookRequest): Single<BaseResponse>


    /**
     *  用户纠错
     */
    @POST("v1/book/report")
    fun chapterFeedback(@Body request: ChapterFeedbackRequest): Single<BaseResponse>

    /**
     *  获取历史记录列表
     */
    @GET("v1/book/history")
    fun getHistoryList(
        @Query("psize") psize: Int,
        @Query("p") p: Int
    ): Single<HistoryResponse>
}
