/*
 * Bottom-anchored dialog that adjusts auto-read speed. The speed is kept internally as 4..18,
 * where a lower value means a larger displayed number, and is persisted under
 * "USER_AUTOMATIC_READ_SPEED". Each button step saves the value, redraws the label and posts a
 * ReadSpeedControlEvent through EventBus. Closing the dialog by any path other than exit posts a
 * speed-0 event. The exit button instead posts ReadSpeedEndEvent and uses isExit to suppress that
 * speed-0 event.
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

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadSpeedControlEvent;
import com.melnelix.zhuoyuenovel.bookcase.event.ReadSpeedEndEvent;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 控制自动阅读速度的dialog
 */
public class ReadSpeedDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ReadSpeedDialog";

    /**
     * Set by the exit button or by setExit so that the next dismiss skips the speed-0 event;
     * dismiss then clears it, so a reused dialog starts fresh.
     */
    private Boolean isExit = false;
    //当前的阅读速度
    private int mSpeed = 11;
    /**
     * Static flag shared across the app; this class only clears it, on exit.
     */
    public static Boolean sIsReadSpeed = false;

    TextView tvSpeedReduce, tvSpeedAdd, tvSpeedNum, tvExit;


    public ReadSpeedDialog(Activity context) {
        super(context, R.style.ReadSettingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed_setting);
        tvSpeedReduce = findViewById(R.id.tvSpeedReduce);   //减
        tvSpeedAdd = findViewById(R.id.tvSpeedAdd);         //加
        tvSpeedNum = findViewById(R.id.tvSpeedNum);         //速度
        tvExit = findViewById(R.id.tvExit);                 //退出


        tvSpeedAdd.setOnClickListener(this);
        tvSpeedReduce.setOnClickListener(this);
        tvExit.setOnClickListener(this);


        // Default 11 is shown as "8". Loading happens after the views are bound, because the label
        // is filled right away.
        mSpeed = SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_AUTOMATIC_READ_SPEED", 11);
        tvSpeedNum.setText(getSpeedStr(mSpeed));
        setUpWindow();
    }


    /**
     * @Description 居底显示设置弹窗
     */
    private void setUpWindow() {

        // Full width with content height and bottom gravity makes the dialog sit as a strip along
        // the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        // Any dismiss not started from exit, such as back or a dismiss call from outside, posts
        // ReadSpeedControlEvent(0).
        if (!isExit){
            EventBus.getDefault().post(new ReadSpeedControlEvent(0));
        } else {
            isExit = false;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add button lowers the internal value, so the displayed number rises by one, for
            // example 11 → 10, shown as 8 → 9. It stops at 4, which is shown as 15.
            case R.id.tvSpeedAdd://速度-1
                if (mSpeed == 4) {
                    return;
                }
                mSpeed -= 1;
                SharedPreferencesTool.Companion.putSharedPreferences("USER_AUTOMATIC_READ_SPEED", mSpeed);
                tvSpeedNum.setText(getSpeedStr(mSpeed));
                EventBus.getDefault().post(new ReadSpeedControlEvent(mSpeed));
                break;
            // The reduce button raises the internal value, so the displayed number falls by one.
            // It stops at 18, which is shown as 1.
            case R.id.tvSpeedReduce://速度+1
                if (mSpeed == 18) {
                    return;
                }
                mSpeed += 1;
                SharedPreferencesTool.Companion.putSharedPreferences("USER_AUTOMATIC_READ_SPEED", mSpeed);
                tvSpeedNum.setText(getSpeedStr(mSpeed));
                EventBus.getDefault().post(new ReadSpeedControlEvent(mSpeed));
                break;
            // isExit must be set before dismiss runs; otherwise the overridden dismiss would also
            // post a speed-0 event after the end event.
            case R.id.tvExit://退出
                isExit = true;
                ReadSpeedDialog.sIsReadSpeed = false;
                EventBus.getDefault().post(new ReadSpeedEndEvent());
                dismiss();
                break;

        }
    }

    /**
     * Lets a caller suppress the speed-0 event on the next dismiss, in the same way the exit
     * button does.
     */
    public void setExit(Boolean exit) {
        isExit = exit;
    }

    /**
     * Maps the internal value to the displayed value as 19 minus speed, for example 4 → "15", 11 →
     * "8", 18 → "1". Any value outside 4..18 falls to the default "8".
     */
    private String getSpeedStr(int speed) {
        String speedStr = "8";
        switch (speed){
            case 4:
                speedStr = "15";
                break;
            case 5:
                speedStr = "14";
                break;
            case 6:
                speedStr = "13";
                break;
            case 7:
                speedStr = "12";
                break;
            case 8:
                speedStr = "11";
                break;
            case 9:
                speedStr = "10";
                break;
            case 10:
                speedStr = "9";
                break;
            case 11:
                speedStr = "8";
                break;
            case 12:
                speedStr = "7";
                break;
            case 13:
                speedStr = "6";
                break;
            case 14:
                speedStr = "5";
                break;
            case 15:
                speedStr = "4";
                break;
            case 16:
                speedStr = "3";
                break;
            case 17:
                speedStr = "2";
                break;
            case 18:
                speedStr = "1";
                break;
            default:
                break;

        }
        return speedStr;
    }

}
