/*
 * Bottom dialog that shows the saved reader settings and applies each change as soon as the user
 * makes it. onCreate inflates the layout, places the window, restores every control from
 * ReadSettingManager and only then attaches the listeners. Brightness goes to the activity window
 * and the settings. Text size, page mode and background go through PageLoader, and EventBus events
 * tell the activity about mode and auto-read changes.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadSpeedControlEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ScrollModeEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.PageLoader;
import com.melnelix.zhuoyuenovel.bookcase.page.PageMode;
import com.melnelix.zhuoyuenovel.bookcase.page.PageStyle;
import com.melnelix.zhuoyuenovel.bookcase.page.ReadSettingManager;
import com.melnelix.zhuoyuenovel.bookcase.page.adapter.PageStyleAdapter;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BrightnessUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.ScreenUtils;
import com.melnelix.zhuoyuenovel.bookcase.widget.CustomView;
import com.melnelix.zhuoyuenovel.databinding.DialogReadSettingBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 阅读设置弹窗：亮度、字号、翻页模式、背景，以及自动阅读的入口
 * Every change is applied to the page at once and kept in ReadSettingManager. Switching to or
 * from the scroll mode posts ScrollModeEvent, so the activity swaps the page view and the list.
 * Auto-read is started by the activity on ReadSpeedControlEvent(-1).
 */
public class ReadSettingDialog extends Dialog {
    //字号的范围，单位 sp
    private static final int MIN_TEXT_SIZE = 12;
    private static final int MAX_TEXT_SIZE = 40;

    private final Activity mActivity;
    private final PageLoader mPageLoader;
    //听书的定位线与阅读页背景，随背景色一起改变
    private final CustomView mViewLine;
    private final RelativeLayout rlRead;
    private final ReadSettingManager mSettingManager;
    /**
     * mBinding and mPageStyleAdapter are only set in onCreate, so the helper methods must not run
     * before the dialog is first shown.
     */
    private DialogReadSettingBinding mBinding;
    private PageStyleAdapter mPageStyleAdapter;
    //自动阅读
    private TextView mTvAutoRead;

    /**
     * The mode last applied; changePageMode uses it to skip repeats and to tell whether scroll
     * mode was entered or left.
     */
    private PageMode mPageMode;
    //当前字号，单位 px
    private int mTextSize;

    public ReadSettingDialog(Activity activity, PageLoader pageLoader, CustomView viewLine, RelativeLayout rlRead) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
        mViewLine = viewLine;
        this.rlRead = rlRead;
        mSettingManager = ReadSettingManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogReadSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setUpWindow();
        initWidget();
        // Listeners are attached last; otherwise the setChecked and setProgress calls in
        // initWidget would trigger changeBrightness, changeTextSize or changePageMode with the
        // values just loaded.
        initClick();
    }

    /**
     * @Description 居底显示设置弹窗
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initWidget() {
        //亮度
        mBinding.readSettingSbBrightness.setMax(BrightnessUtils.MAX_BRIGHTNESS);
        // The max was set first, so the restored progress is bounded by
        // BrightnessUtils.MAX_BRIGHTNESS and not by the SeekBar's own default range.
        mBinding.readSettingSbBrightness.setProgress(mSettingManager.getBrightness());
        mBinding.readSettingCbBrightnessAuto.setChecked(mSettingManager.isBrightnessAuto());

        //字号
        mTextSize = mSettingManager.getTextSize();
        mBinding.readSettingTvFont.setText(String.valueOf(mTextSize));
        // Checked only when the saved px size equals 16 sp in px, which is the same value
        // getTextSize returns when nothing was saved.
        mBinding.readSettingCbFontDefault.setChecked(mTextSize == ScreenUtils.spToPx(ReadSettingManager.DEFAULT_TEXT_SIZE));

        //翻页模式
        mPageMode = mSettingManager.getPageMode();
        switch (mPageMode) {
            case SIMULATION:
                mBinding.readSettingRbSimulation.setChecked(true);
                break;
            case COVER:
                mBinding.readSettingRbCover.setChecked(true);
                break;
            case SLIDE:
                mBinding.readSettingRbSlide.setChecked(true);
                break;
            case NONE:
                mBinding.readSettingRbNone.setChecked(true);
                break;
            case SCROLL:
                mBinding.readSettingRbScroll.setChecked(true);
                break;
        }

        //背景：每种日间背景一个色块，顺序与 PageStyle 一致；夜间背景由夜间模式切换
        List<Drawable> drawables = new ArrayList<>();
        for (PageStyle pageStyle : PageStyle.values()) {
            if (pageStyle == PageStyle.NIGHT) {
                continue;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(ContextCompat.getColor(getContext(), pageStyle.getBgColor()));
            drawable.setStroke(ScreenUtils.dpToPx(1), ContextCompat.getColor(getContext(), R.color.color_gray_cc));
            drawables.add(drawable);
        }
        mPageStyleAdapter = new PageStyleAdapter();
        mBinding.readSettingRvBg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.readSettingRvBg.setAdapter(mPageStyleAdapter);
        // setPageStyleChecked runs before refreshItems, so the rows drawn by that refresh already
        // have the current style.
        mPageStyleAdapter.setPageStyleChecked(mSettingManager.getPageStyle());
        mPageStyleAdapter.refreshItems(drawables);

        //本应用没有更多设置页
        mBinding.readSettingTvMore.setVisibility(View.GONE);

        mTvAutoRead = mBinding.getRoot().findViewById(R.id.read_setting_tv_auto_read);
    }

    private void initClick() {
        //亮度
        mBinding.readSettingIvBrightnessMinus.setOnClickListener(v -> {
            // At 0 the step gives -1 and the click does nothing; otherwise the bar moves and the
            // new level is applied.
            int progress = mBinding.readSettingSbBrightness.getProgress() - 1;
            if (progress < 0) {
                return;
            }
            // setProgress called from code reports fromUser as false, so the SeekBar listener
            // skips it and changeBrightness runs only once, here.
            mBinding.readSettingSbBrightness.setProgress(progress);
            changeBrightness(progress);
        });
        mBinding.readSettingIvBrightnessPlus.setOnClickListener(v -> {
            int progress = mBinding.readSettingSbBrightness.getProgress() + 1;
            // Mirrors the minus button: at MAX_BRIGHTNESS a click changes nothing.
            if (progress > BrightnessUtils.MAX_BRIGHTNESS) {
                return;
            }
            mBinding.readSettingSbBrightness.setProgress(progress);
            changeBrightness(progress);
        });
        mBinding.readSettingSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    changeBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //亮度跟随系统
        mBinding.readSettingCbBrightnessAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking hands the window's brightness back to the system, and unchecking restores
            // the bar's level. Both paths store the new flag, and this also runs when
            // changeBrightness unchecks the box.
            if (isChecked) {
                BrightnessUtils.setDefaultBrightness(mActivity);
            } else {
                BrightnessUtils.setBrightness(mActivity, mBinding.readSettingSbBrightness.getProgress());
            }
            mSettingManager.setAutoBrightness(isChecked);
        });

        //字号
        mBinding.readSettingTvFontMinus.setOnClickListener(v -> {
            // Steps by 1 px from the current size; the 12 sp limit is converted to px on each
            // click, so the bound is in the same unit as mTextSize.
            int textSize = mTextSize - 1;
            if (textSize < ScreenUtils.spToPx(MIN_TEXT_SIZE)) {
                return;
            }
            // Unchecking the default box here does not reset the size, because its listener acts
            // only on checking.
            mBinding.readSettingCbFontDefault.setChecked(false);
            changeTextSize(textSize);
        });
        mBinding.readSettingTvFontPlus.setOnClickListener(v -> {
            int textSize = mTextSize + 1;
            if (textSize > ScreenUtils.spToPx(MAX_TEXT_SIZE)) {
                return;
            }
            mBinding.readSettingCbFontDefault.setChecked(false);
            changeTextSize(textSize);
        });
        mBinding.readSettingCbFontDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking it again after manual steps resets the size to 16 sp in px.
            if (isChecked) {
                changeTextSize(ScreenUtils.spToPx(ReadSettingManager.DEFAULT_TEXT_SIZE));
            }
        });

        //翻页模式
        mBinding.readSettingRgPageMode.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId -1, which a RadioGroup sends when it is cleared, and any unknown id both
            // fall through to the return and change nothing.
            PageMode pageMode;
            if (checkedId == R.id.read_setting_rb_simulation) {
                pageMode = PageMode.SIMULATION;
            } else if (checkedId == R.id.read_setting_rb_cover) {
                pageMode = PageMode.COVER;
            } else if (checkedId == R.id.read_setting_rb_slide) {
                pageMode = PageMode.SLIDE;
            } else if (checkedId == R.id.read_setting_rb_none) {
                pageMode = PageMode.NONE;
            } else if (checkedId == R.id.read_setting_rb_scroll) {
                pageMode = PageMode.SCROLL;
            } else {
                return;
            }
            changePageMode(pageMode);
        });

        //背景
        mPageStyleAdapter.setOnItemClickListener((view, pos) -> changePageStyle(PageStyle.values()[pos]));

        //自动阅读
        mTvAutoRead.setOnClickListener(v -> {
            // The dialog closes before the event is posted, so auto-read starts with the settings
            // panel gone.
            dismiss();
            EventBus.getDefault().post(new ReadSpeedControlEvent(-1));
        });
    }

    /**
     * 手动调节亮度，同时取消跟随系统
     */
    private void changeBrightness(int brightness) {
        // Unchecking the box fires its own listener, which stores the flag as false and sets the
        // window to the bar's level before the chosen level is applied and stored below.
        if (mBinding.readSettingCbBrightnessAuto.isChecked()) {
            mBinding.readSettingCbBrightnessAuto.setChecked(false);
        }
        BrightnessUtils.setBrightness(mActivity, brightness);
        mSettingManager.setBrightness(brightness);
    }

    /**
     * 改变字号，PageLoader 重新排版并保存
     */
    private void changeTextSize(int textSize) {
        mTextSize = textSize;
        mBinding.readSettingTvFont.setText(String.valueOf(textSize));
        // mTextSize is updated before PageLoader is called, so the next minus or plus step counts
        // from the new size.
        mPageLoader.setTextSize(textSize);
    }

    private void changePageMode(PageMode pageMode) {
        // Choosing the mode that is already applied does nothing.
        if (pageMode == mPageMode) {
            return;
        }
        // Only entering or leaving SCROLL counts: SLIDE to SCROLL gives false != true, so the
        // event is posted, while COVER to SLIDE gives false != false and nothing is posted.
        boolean isScrollChanged = (pageMode == PageMode.SCROLL) != (mPageMode == PageMode.SCROLL);
        mPageMode = pageMode;
        mPageLoader.setPageMode(pageMode);
        //滚动模式与翻页模式之间切换时，由阅读页切换显示的控件
        if (isScrollChanged) {
            EventBus.getDefault().post(new ScrollModeEvent(pageMode == PageMode.SCROLL));
        }
    }

    private void changePageStyle(PageStyle pageStyle) {
        // The swatch position is used as a PageStyle ordinal, which holds while every day style
        // comes before NIGHT in the enum.
        mPageLoader.setPageStyle(pageStyle);
        //夜间模式下保留夜间的颜色，退出夜间模式时再用所选背景
        if (!mSettingManager.isNightMode()) {
            mViewLine.setBackgroundResource(pageStyle.getLineColor());
            rlRead.setBackgroundResource(pageStyle.getBgColor());
        }
    }

    /**
     * 亮度是否跟随系统
     * Read from the settings, so it is right before the dialog was first shown as well.
     */
    public boolean isBrightFollowSystem() {
        return mSettingManager.isBrightnessAuto();
    }
}
