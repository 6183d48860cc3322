/*
 * Single-method click handler; as a fun interface it can be assigned to iOnClick as a lambda.
 */
package com.melnelix.zhuoyuenovel.base

import android.view.View

fun interface IBaseOnClick {
    fun clickView(v: View)
}
