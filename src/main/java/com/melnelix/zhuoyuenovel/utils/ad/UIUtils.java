package com.melnelix.zhuoyuenovel.utils.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @Description 广告尺寸用的屏幕换算
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    /**
     * Rounded to the nearest pixel: 13 dp at density 2.75 gives 36 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
