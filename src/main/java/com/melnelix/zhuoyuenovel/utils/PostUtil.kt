/*
 * Both calls post to one main-thread Handler, so they may be called from any thread. The switch
 * runs after the delay.
 */
package com.melnelix.zhuoyuenovel.utils

import android.os.Handler
import android.os.Looper
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService

/**
 * Switches a LoadService page a little later on the main thread, so the state just shown does not
 * flash.
 */
object PostUtil {
    private const val DELAY_TIME = 500L
    private val handler = Handler(Looper.getMainLooper())

    fun postCallbackDelayed(loadService: LoadService<*>?, clazz: Class<out Callback>) {
        // loadService is checked for null only when the delay ends; a null service does nothing.
        handler.postDelayed({ loadService?.showCallback(clazz) }, DELAY_TIME)
    }

    /**
     * Unlike postCallbackDelayed, the caller chooses the delay and the service may not be null.
     */
    fun postSuccessDelayed(loadService: LoadService<*>, delay: Long) {
        handler.postDelayed({ loadService.showCallback(SuccessCallback::class.java) }, delay)
    }
}
