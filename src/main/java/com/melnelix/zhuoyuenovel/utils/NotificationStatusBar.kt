/*
 * Sets up a window's status bar in one call. It clears the translucent flag and lets the window
 * draw the bar background itself. It then lays content out full-screen and stable, and makes the
 * bar transparent.
 */
package com.melnelix.zhuoyuenovel.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Immersive status bar: the layout is drawn under a transparent status bar (screens push their top
 * views down with setStatusBarHeight), with dark status icons where the system allows it.
 */
object NotificationStatusBar {
    fun setStatusBar(window: Window) {
        // The translucent flag has to be off for statusBarColor below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The light-status-bar flag, which gives dark icons, needs API 23; older systems keep
        // light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
    }
}
