/*
 * Converts to pixels through TypedValue.applyDimension. sp2px and conversionDp2px use the system
 * Resources, so they follow the device's display metrics rather than any one context's.
 */
package com.melnelix.zhuoyuenovel.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * This Int is a TypedValue unit (e.g. TypedValue.COMPLEX_UNIT_DIP); converts value in it to pixels.
 */
fun Int.applyDimension(value: Float, resources: Resources): Float {
    return TypedValue.applyDimension(this, value, resources.displayMetrics)
}

/**
 * sp to px.
 */
fun sp2px(sp: Float): Float {
    return TypedValue.COMPLEX_UNIT_SP.applyDimension(sp, Resources.getSystem())
}

/**
 * dp to px.
 */
fun conversionDp2px(dp: Float): Float {
    // For example, 16 dp at density 2.0 gives 32.0 px.
    return TypedValue.COMPLEX_UNIT_DIP.applyDimension(dp, Resources.getSystem())
}
