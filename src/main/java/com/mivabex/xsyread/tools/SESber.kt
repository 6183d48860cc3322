package com.mivabex.xsyread.tools

import rx.Subscriber

/**
 * Subscriber for the SDK's requests: the response goes to onSuccess; onFinish follows once the
 * request is over, with suc true and the response, or suc false and the error.
 */
abstract class SESber<T> : Subscriber<T>() {
    private var result: T? = null

    override fun onNext(t: T) {
        result = t
        onSuccess(t)
    }

    override fun onCompleted() {
        onFinish(true, result, null)
    }

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        onFinish(false, null, throwable)
    }

    open fun onSuccess(t: T?) {
    }

    open fun onFinish(suc: Boolean, result: T?, throwable: Throwable?) {
    }
}
