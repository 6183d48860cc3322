/*
 * Converts dp and sp to whole pixels and reports the status and navigation bar heights in pixels.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util;

import android.content.res.Resources;

import com.melnelix.zhuoyuenovel.base.MyApp;
import com.melnelix.zhuoyuenovel.utils.DensityExtKt;

/**
 * 屏幕尺寸工具
 * It takes no Context: sizes come from the system resources, which hold the screen metrics and
 * the navigation bar dimension; the status bar height is the one MyApp measured at start.
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        // The int cast truncates any fraction, so a result of 2.75 px becomes 2.
        return (int) DensityExtKt.conversionDp2px(dp);
    }

    public static int spToPx(int sp) {
        return (int) DensityExtKt.sp2px(sp);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight() {
        return MyApp.Companion.getSStatusBarHeight();
    }

    /**
     * 导航栏高度
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the platform has no such dimension, which is why 0 is the
        // fallback.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
