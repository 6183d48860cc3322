/*
 * Runs the book-screen requests (book detail, chapter list, recommendations and joining a book)
 * and reports each outcome to one shared IBaseNetworkCallback. Every call subscribes its Retrofit
 * Single on the IO scheduler and delivers on the Android main thread. Each observer first hands
 * its Disposable to untie, then tags the response with a responseName. Detail and chapter results
 * always go to success. Recommend and join results go to success only when code is 0, and to error
 * otherwise. Thrown errors go to failure.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * networkCallback receives every outcome of every method here, and the instance holds no other
 * state.
 */
class BookDetailsModel(var networkCallback: IBaseNetworkCallback) {
    fun getBookDetail(book_id: String) {
        // Integer division groups ids by thousands, so "12345" gives 12. A non-numeric id makes
        // Integer.parseInt throw NumberFormatException before any request starts.
        val number = Integer.parseInt(book_id)/1000
        // For "12345" this builds BASE_NOVEL_URL + "api/book/detail/12/12345.json".
        val url = BASE_NOVEL_URL + "api/book/detail/" + number + "/" + book_id + ".json"
        RetrofitApi.NOVEL_INFO_API.getBookDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Runs at subscription, before any result, so the callback holds the
                        // Disposable ahead of success or failure.
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        // The tag lets the shared success handler tell this reply from the others.
                        // No code check is made, so any decoded response counts as success.
                        response.responseName = "getBookDetail"
                        networkCallback.success(response)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })

    }

    fun getBookChapter(book_id: String) {
        // Uses the same thousands grouping as getBookDetail, so "12345" gives
        // "api/book/chapter/12/12345/list.json".
        val number = Integer.parseInt(book_id)/1000
        val url = BASE_NOVEL_URL + "api/book/chapter/" + number + "/" + book_id + "/list.json"
        RetrofitApi.NOVEL_INFO_API.getBookChapter(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "getBookChapter"
                        networkCallback.success(response)
                    }

                    override fun onError(e: Throwable) {
                        networkCallback.failure(e)
                    }
                })
    }

    fun getRecommend(category_id: String){
        RetrofitApi.LIBRARY_API.getRecommend(category_id, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "getRecommend"
                        // Only code 0 counts as success. Any other code still reaches the
                        // callback, through error, with the same tag.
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

    fun joinBook(book_id:String){
        // The id travels in a request body rather than in the URL path.
        val request = JoinBookRequest()
        request.book_id = book_id
        RetrofitApi.LIBRARY_API.joinBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSubscribe(d: Disposable) {
                        networkCallback.untie(d)
                    }

                    override fun onSuccess(response: BaseResponse) {
                        response.responseName = "joinBook"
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
