package com.melnelix.zhuoyuenovel.utils.retrofit

import com.melnelix.zhuoyuenovel.bookcase.api.BookcaseApi
import com.melnelix.zhuoyuenovel.bookcase.api.NovelInfoApi
import com.melnelix.zhuoyuenovel.library.api.LibraryApi
import com.melnelix.zhuoyuenovel.mine.api.MineApi
import com.melnelix.zhuoyuenovel.rankclassify.api.RankClassifyApi
import com.melnelix.zhuoyuenovel.start.api.StartApi

object RetrofitApi {
    /**
     * Each API is created on access from the current client, so a host changed by createRetrofit
     * (stored hosts at start, the configuration's host_main and host_book) reaches every later call.
     */
    val START_API: StartApi get() = RetrofitOkHttpClient.retrofit.create(StartApi::class.java)
    val BOOKCASE_API: BookcaseApi get() = RetrofitOkHttpClient.retrofit.create(BookcaseApi::class.java)
    val LIBRARY_API: LibraryApi get() = RetrofitOkHttpClient.retrofit.create(LibraryApi::class.java)
    val MINE_API: MineApi get() = RetrofitOkHttpClient.retrofit.create(MineApi::class.java)
    /**
     * Novel info and rank classify go to the novel host, the others to the main host.
     */
    val NOVEL_INFO_API: NovelInfoApi get() = NovelRetrofitHttpClient.retrofit.create(NovelInfoApi::class.java)
    val RANK_CLASSIFY_API: RankClassifyApi get() = NovelRetrofitHttpClient.retrofit.create(RankClassifyApi::class.java)
}
