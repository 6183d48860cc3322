package com.melnelix.zhuoyuenovel.utils.loadCallback

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.melnelix.zhuoyuenovel.R

/**
 * Page shown while a request runs; taps on it are ignored.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
