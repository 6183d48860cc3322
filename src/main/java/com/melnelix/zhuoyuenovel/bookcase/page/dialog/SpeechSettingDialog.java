/*
 * Bottom-anchored dialog for listen-mode settings: speech speed, voice tone and exit. Speed moves
 * in steps within 1..9; each step is saved under "USER_PARAM_SPEED", applied through
 * SpeechUtil.changeSpeed and shown. The tone buttons swap which of the two labels is highlighted
 * and call SpeechUtil.changeSpeaker with 1 or 0. This dialog writes only the speed key, and reads
 * "USER_PARAM_SPEAKER" just to pick the initial highlight. Every dismiss resumes speech through
 * SpeechUtil.resume.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.event.ExitListenEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.util.NoticeUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 听书设置弹窗
 */
public class SpeechSettingDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ReadSpeedDialog";
    private Activity mActivity;
    /**
     * The buttons keep this within 1..9.
     */
    private int mSpeed = 5;    //当前的阅读速度

    TextView tvSpeedReduce, tvSpeedAdd, tvSpeedNum, tvExit, tvToneMan, tvToneWoman;


    public SpeechSettingDialog(Activity context) {
        super(context, R.style.ReadSettingDialog);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speech_setting);
        tvSpeedReduce = findViewById(R.id.tvSpeedReduce);   //减
        tvSpeedAdd = findViewById(R.id.tvSpeedAdd);         //加
        tvSpeedNum = findViewById(R.id.tvSpeedNum);         //速度
        tvToneMan = findViewById(R.id.tvToneMan);             //语音小哥哥
        tvToneWoman = findViewById(R.id.tvToneWoman);     //语音小姐姐
        tvExit = findViewById(R.id.tvExit);                     //退出

        tvSpeedAdd.setOnClickListener(this);
        tvSpeedReduce.setOnClickListener(this);
        tvToneMan.setOnClickListener(this);
        tvToneWoman.setOnClickListener(this);
        tvExit.setOnClickListener(this);


        // Speed defaults to 5 and speaker to 1. A speaker value of 1 highlights the male tone; any
        // other value highlights the female tone.
        mSpeed = SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_PARAM_SPEED", 5);
        int speaker = SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_PARAM_SPEAKER", 1);
        if (speaker == 1) {  //男声
            tvToneMan.setBackgroundResource(R.drawable.app_orange_frame_radius_18dp);
            tvToneMan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_orange_500));
            tvToneWoman.setBackgroundResource(R.drawable.app_gray_frame_radius_18dp);
            tvToneWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_cc));
        } else {
            tvToneWoman.setBackgroundResource(R.drawable.app_orange_frame_radius_18dp);
            tvToneWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.color_orange_500));
            tvToneMan.setBackgroundResource(R.drawable.app_gray_frame_radius_18dp);
            tvToneMan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_cc));
        }
        // Appending "" turns the int into text, because setText with a bare int would be taken as
        // a string resource id.
        tvSpeedNum.setText(mSpeed + "");
        setUpWindow();
    }


    /**
     * @Description 居底显示设置弹窗
     */
    private void setUpWindow() {

        // Full width with content height and bottom gravity docks the dialog along the bottom
        // edge.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }


    @Override
    public void dismiss() {
        // Resume runs after the dialog closes, on every path. That includes exit, where it runs
        // after release.
        super.dismiss();
        SpeechUtil.INSTANCE.resume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stops at 9, so presses at 9 return early without saving or posting anything.
            case R.id.tvSpeedAdd://速度+1
                if (mSpeed == 9) {
                    return;
                }
                mSpeed += 1;
                SharedPreferencesTool.Companion.putSharedPreferences("USER_PARAM_SPEED", mSpeed);
                SpeechUtil.INSTANCE.changeSpeed(mSpeed);
                tvSpeedNum.setText(mSpeed + "");
                break;
            // Stops at 1; for example 2 → 1, and further presses return early.
            case R.id.tvSpeedReduce://速度-1
                if (mSpeed == 1) {
                    return;
                }
                mSpeed -= 1;
                SharedPreferencesTool.Companion.putSharedPreferences("USER_PARAM_SPEED", mSpeed);
                SpeechUtil.INSTANCE.changeSpeed(mSpeed);
                tvSpeedNum.setText(mSpeed + "");
                break;
            // Highlights the male tone, greys the female tone and passes 1 to changeSpeaker, the
            // same code onCreate treats as male.
            case R.id.tvToneMan://语音小哥哥
                tvToneMan.setBackgroundResource(R.drawable.app_orange_frame_radius_18dp);
                tvToneMan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_orange_500));

                tvToneWoman.setBackgroundResource(R.drawable.app_gray_frame_radius_18dp);
                tvToneWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_cc));
                SpeechUtil.INSTANCE.changeSpeaker(1);
                break;
            // Mirror of the male branch: highlights the female tone and passes 0 to changeSpeaker.
            case R.id.tvToneWoman://语音小姐姐
                tvToneWoman.setBackgroundResource(R.drawable.app_orange_frame_radius_18dp);
                tvToneWoman.setTextColor(ContextCompat.getColor(getContext(), R.color.color_orange_500));

                tvToneMan.setBackgroundResource(R.drawable.app_gray_frame_radius_18dp);
                tvToneMan.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_cc));
                SpeechUtil.INSTANCE.changeSpeaker(0);
                break;
            // Releases speech, posts ExitListenEvent and closes the dialog, whose dismiss calls
            // resume. Only after that does it cancel all notifications through NoticeUtil.
            case R.id.tvExit://退出
                SpeechUtil.INSTANCE.release();
                EventBus.getDefault().post(new ExitListenEvent());
                dismiss();
                NoticeUtil.INSTANCE.noticeCancelAll();
                break;
        }
    }
}
