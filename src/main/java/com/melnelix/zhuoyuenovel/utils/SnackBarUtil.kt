/*
 * Shows a Snackbar on the given view with a blue background and white action text. It is either
 * timed or stays until dismissed.
 */
package com.melnelix.zhuoyuenovel.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.melnelix.zhuoyuenovel.R

object SnackBarUtil {
    /**
     * 显示Snackbar
     *
     * @param view
     * @param msg
     * @param isDismiss
     */
    fun showSnackBar(view: View, msg: String, isDismiss: Boolean) {
        // When isDismiss is false, LENGTH_INDEFINITE is used and the bar stays until it is
        // dismissed or replaced.
        val length = if (isDismiss) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE
        val snackBar = Snackbar.make(view, msg, length)
        val view = snackBar.view
        view.setBackgroundColor(getResourcesColor(R.color.color_blue_40a1fc))
        snackBar.setActionTextColor(getResourcesColor(R.color.white))
        snackBar.show()
    }
}
