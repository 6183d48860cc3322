/*
 * Each value pairs a reading-page colour scheme with three colour resource ids (text, background
 * and the listening line), which plain getters hand out unchanged.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import androidx.annotation.ColorRes;

import com.melnelix.zhuoyuenovel.R;

/**
 * 阅读页的配色
 * Every value is a colour resource id. The day styles come first, in the order of the swatches
 * handed to PageStyleAdapter (it selects by ordinal); NIGHT is last and is used only while night
 * mode is on, so it is never offered as a swatch.
 */
public enum PageStyle {
    BG_0(R.color.color_black_33, R.color.white, R.color.color_blue_40a1fc),
    BG_1(R.color.color_black_33, R.color.color_gray_6f7, R.color.color_blue_40a1fc),
    BG_2(R.color.black, R.color.color_gray_cc, R.color.color_blue_40a1fc),
    BG_3(R.color.color_gray_cc, R.color.color_black_33, R.color.color_orange_500),
    /**
     * Keeping NIGHT after BG_3 leaves the ordinals 0 to 3 of the day swatches unchanged.
     */
    NIGHT(R.color.nb_read_font_night, R.color.nb_read_bg_night, R.color.nb_read_line_bg_night);

    private final int fontColor;
    private final int bgColor;
    private final int lineColor;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor, @ColorRes int lineColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.lineColor = lineColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * 听书定位线的颜色
     */
    public int getLineColor() {
        return lineColor;
    }
}
