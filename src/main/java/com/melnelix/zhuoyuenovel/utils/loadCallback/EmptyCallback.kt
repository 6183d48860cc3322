package com.melnelix.zhuoyuenovel.utils.loadCallback

import com.kingja.loadsir.callback.Callback
import com.melnelix.zhuoyuenovel.R

/**
 * Page shown when a request returned nothing; a tap on it reloads.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
