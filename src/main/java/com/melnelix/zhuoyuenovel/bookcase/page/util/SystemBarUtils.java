/*
 * Hides and shows the status and navigation bars by setting or clearing system UI visibility flags
 * on the activity's decor view. Every change goes through setFlag or clearFlag, which keep the
 * bits they do not touch, so calls can be combined in any order.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏、导航栏的显示与隐藏
 * "Unstable" flags only show or hide a bar, so the content moves with it. "Stable" flags also lay
 * the content out as if the bar were hidden, so showing or hiding it does not move the page.
 */
public class SystemBarUtils {
    private static final int UNSTABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN;
    private static final int UNSTABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    /**
     * LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_HIDE_NAVIGATION under
     * the navigation bar.
     */
    private static final int STABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int STABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    public static void showUnStableStatusBar(Activity activity) {
        // Clears only FULLSCREEN, so layout flags set by hideStableStatusBar stay and the content
        // remains under the bar.
        clearFlag(activity, UNSTABLE_STATUS);
    }

    public static void showUnStableNavBar(Activity activity) {
        clearFlag(activity, UNSTABLE_NAV);
    }

    public static void hideStableStatusBar(Activity activity) {
        setFlag(activity, STABLE_STATUS);
    }

    public static void hideStableNavBar(Activity activity) {
        setFlag(activity, STABLE_NAV);
    }

    public static void showStableNavBar(Activity activity) {
        // STABLE_NAV includes LAYOUT_STABLE, which STABLE_STATUS shares, so this also clears that
        // bit for a hidden status bar.
        clearFlag(activity, STABLE_NAV);
    }

    private static void setFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // ORing into the current value keeps flags set elsewhere: hiding the nav bar after the
        // status bar keeps FULLSCREEN set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    private static void clearFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // & ~flag clears exactly the given bits and leaves the rest as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
