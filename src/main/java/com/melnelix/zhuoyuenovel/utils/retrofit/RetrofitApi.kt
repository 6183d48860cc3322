package com.melnelix.zhuoyuenovel.utils.retrofit

import com.melnelix.zhuoyuenovel.bookcase.api.BookcaseApi
import com.melnelix.zhuoyuenovel.bookcase.api.NovelInfoApi
import com.melnelix.zhuoyuenovel.library.api.LibraryApi
import com.melnelix.zhuoyuenovel.mine.api.MineApi
import com.melnelix.zhuoyuenovel.rankclassify.api.RankClassifyApi
import com.melnelix.zhuoyuenovel.start.api.StartApi

object RetrofitApi {
    /**
     * Each API is created on first access and kept; the matching createRetrofit must have run
     * before that access.
     */
    val START_API: StartApi by lazy { RetrofitOkHttpClient.retrofit.create(StartApi::class.java) }
    val BOOKCASE_API: BookcaseApi by lazy { RetrofitOkHttpClient.retrofit.create(BookcaseApi::class.java) }
    val LIBRARY_API: LibraryApi by lazy { RetrofitOkHttpClient.retrofit.create(LibraryApi::class.java) }
    val MINE_API: MineApi by lazy { RetrofitOkHttpClient.retrofit.create(MineApi::class.java) }
    /**
     * Novel info and rank classify go to the novel host, the others to the main host.
     */
    val NOVEL_INFO_API: NovelInfoApi by lazy { NovelRetrofitHttpClient.retrofit.create(NovelInfoApi::class.java) }
    val RANK_CLASSIFY_API: RankClassifyApi by lazy { NovelRetrofitHttpClient.retrofit.create(RankClassifyApi::class.java) }
}
