/*
 * Keeps the reader's display settings in one private SharedPreferences file, with a setter and a
 * getter per key and a default returned when a key was never written. One lazily built instance
 * serves every caller, so the settings dialog and the page loader read and write the same store.
 * Enums are stored by ordinal and turned back through values(), and text size is stored in px
 * while its default is given in sp.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnelix.zhuoyuenovel.base.MyApp;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ScreenUtils;

/**
 * 阅读器的设置，保存在 SharedPreferences 中
 */
public class ReadSettingManager {
    private static final String SHARED_READ_SETTING = "read_setting";
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";

    //默认字号，sp
    public static final int DEFAULT_TEXT_SIZE = 16;
    //默认亮度
    private static final int DEFAULT_BRIGHTNESS = 40;

    /**
     * volatile means a thread that sees a non-null reference also sees the fully built object,
     * which the double-checked lock in getInstance depends on.
     */
    private static volatile ReadSettingManager sInstance;

    private final SharedPreferences mPreferences;

    /**
     * The first check skips the lock once the instance exists; the second check, made under the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    private ReadSettingManager() {
        // MyApp.sMyApplication must already be set when getInstance is first called, because the
        // preferences are opened from it.
        mPreferences = MyApp.sMyApplication.getSharedPreferences(SHARED_READ_SETTING, Context.MODE_PRIVATE);
    }

    public void setPageStyle(PageStyle pageStyle) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        mPreferences.edit().putInt(SHARED_READ_BG, pageStyle.ordinal()).apply();
    }

    public void setBrightness(int progress) {
        mPreferences.edit().putInt(SHARED_READ_BRIGHTNESS, progress).apply();
    }

    public void setAutoBrightness(boolean isAuto) {
        mPreferences.edit().putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto).apply();
    }

    /**
     * @param textSize 字号，px
     */
    public void setTextSize(int textSize) {
        mPreferences.edit().putInt(SHARED_READ_TEXT_SIZE, textSize).apply();
    }

    public void setPageMode(PageMode mode) {
        mPreferences.edit().putInt(SHARED_READ_PAGE_MODE, mode.ordinal()).apply();
    }

    public void setNightMode(boolean isNight) {
        mPreferences.edit().putBoolean(SHARED_READ_NIGHT_MODE, isNight).apply();
    }

    public int getBrightness() {
        return mPreferences.getInt(SHARED_READ_BRIGHTNESS, DEFAULT_BRIGHTNESS);
    }

    public boolean isBrightnessAuto() {
        return mPreferences.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    /**
     * @return 字号，px
     */
    public int getTextSize() {
        // The default is recomputed on each call, so with nothing saved the result is 16 sp
        // converted to px by ScreenUtils at that moment.
        return mPreferences.getInt(SHARED_READ_TEXT_SIZE, ScreenUtils.spToPx(DEFAULT_TEXT_SIZE));
    }

    public PageMode getPageMode() {
        int mode = mPreferences.getInt(SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal());
        // The stored int indexes values(), so reordering or removing PageMode constants changes
        // what saved settings mean; the default is SIMULATION's own ordinal.
        return PageMode.values()[mode];
    }

    /**
     * 白天的配色；夜间模式另由 isNightMode 决定
     */
    public PageStyle getPageStyle() {
        int bgId = mPreferences.getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal());
        return PageStyle.values()[bgId];
    }

    public boolean isNightMode() {
        return mPreferences.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    /**
     * 默认开启：本应用没有更多设置页可以打开它
     */
    public boolean isVolumeTurnPage() {
        return mPreferences.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, true);
    }

    public boolean isFullScreen() {
        return mPreferences.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }
}
