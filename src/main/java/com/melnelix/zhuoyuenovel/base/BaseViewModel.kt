/*
 * ViewModel base that also acts as the network callback. success and error do nothing unless
 * overridden, failure prints the stack trace, and the Disposable given to untie is disposed when
 * the ViewModel is cleared. Context and binding come from the base screens' setters.
 */
package com.melnelix.zhuoyuenovel.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

open class BaseViewModel<T: ViewDataBinding>: ViewModel(), IBaseNetworkCallback {
    lateinit var mContext: Context
        protected set
    protected lateinit var mDataBinding:T

    open fun setDataBinding(dataBinding:T){
        mDataBinding=dataBinding
    }

    open fun setContext(context: Context) {
        mContext=context
    }
    private var mDisposable: Disposable? = null
    override fun success(json: BaseResponse) {

    }

    override fun error(json: BaseResponse) {

    }

    override fun failure(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Each call replaces the stored Disposable, so only the latest one is disposed in onCleared.
     */
    override fun untie(disposable: Disposable) {
        mDisposable=disposable
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable?.dispose()
    }
}
