/*
 * Builds the tag-style TextViews for the search screen and issues the three search-related network
 * requests. Each request runs on the RxJava io scheduler and delivers its result on the Android
 * main thread. The response is stamped with a responseName and handed to the shared
 * networkCallback: success when code is 0, error for any other code, and failure when an error is
 * thrown. Every subscription's Disposable goes to networkCallback.untie, so the callback's owner
 * holds each subscription this model starts. All three requests report through one callback, so
 * the receiver tells them apart only by responseName.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.model

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.TextView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.utils.getAppVersionName
import com.melnelix.zhuoyuenovel.utils.conversionDp2px
import com.melnelix.zhuoyuenovel.utils.getResourcesColor
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_FILE_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.CHANNEL
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * networkCallback is a var that observers read when they fire, so reassigning it also redirects
 * responses of requests still pending.
 */
class SearchModel(var networkCallback: IBaseNetworkCallback) {

    //搜索结果关键词
    fun buildLabel(text: String,context:Context,bookId:String): TextView {
        val tv = TextView(context)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Both labels share this styling: 12sp text, 13dp horizontal and 6dp vertical padding
        // converted to pixels and truncated with toInt, dark text on a gray rounded background.
        tv.setPadding(conversionDp2px(13f).toInt(),conversionDp2px(6f).toInt(), conversionDp2px(13f).toInt(),conversionDp2px(6f).toInt())
        tv.setTextColor(getResourcesColor(R.color.color_black_33))
        tv.setBackgroundResource(R.drawable.app_gray_bg_radius_15dp)
        // A click opens BookDetailsActivity with bookId under the extra key "BOOK_ID", which the
        // receiving screen must read by that exact key; no FLAG_ACTIVITY_NEW_TASK is added, so
        // context should be an Activity.
        tv.setOnClickListener {
            val intent = Intent(context, BookDetailsActivity::class.java)
            intent.putExtra("BOOK_ID",bookId)
            context.startActivity(intent)
        }
        return tv
    }

    //历史关键词
    fun historyBuildLabel(text: String,context:Context): TextView {
        // Same styling as buildLabel but with no click listener, so any click behavior for history
        // labels has to be attached by the caller.
        val tv = TextView(context)
        tv.text = text
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.setPadding(conversionDp2px(13f).toInt(),conversionDp2px(6f).toInt(), conversionDp2px(13f).toInt(),conversionDp2px(6f).toInt())
        tv.setTextColor(getResourcesColor(R.color.color_black_33))
        tv.setBackgroundResource(R.drawable.app_gray_bg_radius_15dp)
        return tv
    }


    //获取推荐、热搜
    fun getRecommend(){
        val appVersionName = getAppVersionName()
        // The URL depends on the installed version name and the channel, so each pair fetches its
        // own file; e.g. version 1.2 and channel X give
        // zyxs/v2/book/quweitxtxs-1.2-X-topsearch.json after BASE_FILE_URL.
        val topsearch = "${BASE_FILE_URL}zyxs/v2/book/quweitxtxs-${appVersionName}-${CHANNEL}-topsearch.json"

        RetrofitApi.BOOKCASE_API
            .getRecommend(topsearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // responseName is set before dispatch because the receiver routes responses by
                    // it, so this string must match what the receiver checks.
                    response.responseName = "getRecommend"
                    // A response that arrived but carries a nonzero code goes to error, while
                    // failure only receives throwables from onError.
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                // onSubscribe runs before onSuccess or onError, so the callback gets the
                // Disposable in time to cancel the request and drop its result.
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(t: Throwable) {
                    networkCallback.failure(t)
                }

            })
    }

    //获取首次搜索列表
    fun getSearchList(k:String,page:Int){
        // Asks for pages of 20 results for the query k; page is passed through unchanged, so its
        // first value is whatever the API expects.
        RetrofitApi.BOOKCASE_API
            .getSearchList(k,20,page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getSearchList"
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(t: Throwable) {
                    networkCallback.failure(t)
                }

            })

    }
    //获取关键词搜索列表
    fun getSearchKeyList(k:String,page:Int){
        RetrofitApi.BOOKCASE_API
            .getSearchKeyList(k,20,page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // Tagged differently from getSearchList so the receiver can keep keyword
                    // results apart from the first search results.
                    response.responseName = "getSearchKeyList"
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onError(t: Throwable) {
                    networkCallback.failure(t)
                }

            })

    }

}
