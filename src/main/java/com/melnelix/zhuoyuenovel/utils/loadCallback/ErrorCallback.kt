package com.melnelix.zhuoyuenovel.utils.loadCallback

import com.kingja.loadsir.callback.Callback
import com.melnelix.zhuoyuenovel.R

/**
 * Page shown when a request failed; a tap on it reloads.
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
