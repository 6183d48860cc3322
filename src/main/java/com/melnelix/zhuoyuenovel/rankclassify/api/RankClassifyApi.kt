/*
 * Retrofit endpoints that each take a full request URL through @Url and emit one Des3Bean. The
 * callers build every file path themselves.
 */
package com.melnelix.zhuoyuenovel.rankclassify.api

import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface RankClassifyApi {

    @GET
    fun getRankClassify(@Url url: String) : Single<Des3Bean>

    @GET
    fun getRankBook(@Url url: String) : Single<Des3Bean>

    @GET
    fun getClassify(@Url url: String) : Single<Des3Bean>

    @GET
    fun getClassifyBook(@Url url: String) : Single<Des3Bean>
}
