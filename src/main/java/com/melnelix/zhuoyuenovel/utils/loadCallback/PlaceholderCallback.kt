package com.melnelix.zhuoyuenovel.utils.loadCallback

import com.kingja.loadsir.callback.Callback
import com.melnelix.zhuoyuenovel.R

/**
 * Placeholder page shown until the screen's data arrives; a tap on it reloads.
 */
class PlaceholderCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_placeholder
}
