/*
 * Reads the system brightness mode and level, and sets or removes a brightness override on one
 * activity's window.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * 阅读页的屏幕亮度
 * Only the activity window's brightness is changed; the system setting is only read.
 */
public class BrightnessUtils {
    //系统亮度的最大值
    public static final int MAX_BRIGHTNESS = 255;

    /**
     * 系统是否开启了自动亮度
     */
    public static boolean isAutoBrightness(Activity activity) {
        try {
            // Any mode other than automatic, including manual, gives false.
            return Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting is treated as manual brightness.
            return false;
        }
    }

    /**
     * 系统的屏幕亮度，0 到 255
     */
    public static int getScreenBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting falls back to full brightness, so passing the result on to
            // setBrightness cannot leave the screen dark.
            return MAX_BRIGHTNESS;
        }
    }

    /**
     * 设置当前窗口的亮度，0 到 255
     */
    public static void setBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Scales 0–255 to the window's 0–1 range: 255 gives 1.0, 128 about 0.502, 0 gives 0.0;
        // without the float cast integer division would give 0 for every value below 255.
        lp.screenBrightness = brightness / (float) MAX_BRIGHTNESS;
        // The changed params take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    /**
     * 当前窗口的亮度跟随系统
     */
    public static void setDefaultBrightness(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE removes the window's override, so the system brightness applies
        // again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(lp);
    }
}
