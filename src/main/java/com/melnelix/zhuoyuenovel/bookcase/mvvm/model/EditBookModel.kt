/*
 * Sends a request to remove books from the bookcase on the server and reports the outcome, on the
 * Android main thread, to the callback it was built with, with responseName set to deleteBook.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.bookcase.api.bean.DeleteBookRequest
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EditBookModel(var networkCallback: IBaseNetworkCallback) {
    /**
     * 删除小说
     */
    fun deleteBook(bookIds: List<Int>) {
        // The ids are copied into a new mutable list for book_list; an empty list is still sent as
        // a request.
        val request = DeleteBookRequest()
        request.book_list = bookIds.toMutableList()
        RetrofitApi.BOOKCASE_API
            .deleteBook(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }
                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "deleteBook"
                    // Code 0 means success; any other code in a reply goes to error, and thrown
                    // errors go to failure.
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }
            })
    }
}
