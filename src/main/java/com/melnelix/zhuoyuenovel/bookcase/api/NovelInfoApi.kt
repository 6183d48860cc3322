/*
 * Retrofit interface whose three GET calls take a full request URL through @Url and return the raw
 * Des3Bean as an RxJava Single, for book details, chapter list and chapter content.
 */
package com.melnelix.zhuoyuenovel.bookcase.api

import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface NovelInfoApi {

    /*
     * 获取书籍详情接口
     */
    @GET
    fun getBookDetail(@Url url: String):Single<Des3Bean>

    /**
     * 获取书籍目录接口
     */
    @GET
    fun getBookChapter(@Url url: String):Single<Des3Bean>

    /**
     * 获取书籍内容
     */
    @GET
    fun getBookContent(@Url url: String):Single<Des3Bean>
}
