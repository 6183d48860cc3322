/*
 * Loads one book's details by id through the library API and reports the outcome, on the Android
 * main thread, to the callback it was built with.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.model

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HistoryModel(var networkCallback: IBaseNetworkCallback) {
    /**
     * 获取小说信息
     * @param book_id 小说id
     */
    fun getBookDetail(book_id:String) {
        // This request takes a book id rather than a full url, and checks the reply code, unlike
        // BookcaseModel.getBookDetail.
        RetrofitApi.LIBRARY_API
            .getBookDetail(book_id)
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
                    // The responseName matches BookcaseModel's detail call, so a callback handed
                    // to both cannot tell the two replies apart by name.
                    response.responseName = "getBookDetail"
                    if (response.code == 0) {
                        networkCallback.success(response)
                    } else {
                        networkCallback.error(response)
                    }
                }
            })
    }
}
