/*
 * Shows one splash ad through SplashAD and then ends the splash screen; this activity is also the
 * SDK's listener. onCreate reads the intent flags, hides the views that fetch-and-show does not
 * use, and starts fetchAndShowIn on splashContainer. After that the SDK callbacks drive the flow.
 * onNoAD ends at once, while onADDismissed goes through next(), which defers the move to onResume
 * while mPaused is set.
 */
package com.melnelix.zhuoyuenovel.start.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melnelix.zhuoyuenovel.databinding.ActivityYouSplashBinding;
import com.melnelix.zhuoyuenovel.utils.LogTool;
import com.melnelix.zhuoyuenovel.utils.ToastAdUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

/**
 * 功能:优量汇开屏广告
 * Started by StartViewModel for a "youlianghui" splash rule, whose display StartViewModel has
 * already counted (isAdBeyondNum). It shows the splash ad of pos_id and then goes on to
 * MainActivity: at once when there is no ad, or when the ad is skipped or has run out.
 */
public class SplashActivity extends AppCompatActivity implements SplashADListener {
    private static final String TAG = "SplashActivity";

    /**
     * Longest wait for the splash ad, in milliseconds.
     */
    private static final int FETCH_DELAY = 3000;

    private ActivityYouSplashBinding mBinding;
    /**
     * Read from need_start_demo_list and true by default; when false, goToMainActivity only
     * finishes this screen.
     */
    private boolean mNeedStartMain;
    /**
     * When set, skipView is handed to the SDK as its skip button and onADTick writes the countdown
     * on it; otherwise the SDK receives null.
     */
    private boolean mCustomSkipBtn;
    /**
     * Set while another screen, such as the landing page of a clicked ad, covers this one. The
     * move to MainActivity then waits for onResume.
     */
    private boolean mPaused;
    /**
     * Set by next() when the ad is dismissed while paused; onResume then makes the move.
     */
    private boolean mNextOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityYouSplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        String posId = intent.getStringExtra("pos_id");
        // Logo and the start of MainActivity are on unless the intent turns them off; the custom
        // skip button is off unless turned on.
        boolean needLogo = intent.getBooleanExtra("need_logo", true);
        mNeedStartMain = intent.getBooleanExtra("need_start_demo_list", true);
        mCustomSkipBtn = intent.getBooleanExtra("custom_skip_btn", false);

        // Only fetch-and-show is used here, so the load-only controls and the preload and zoom-out
        // views stay hidden. The app's own skip button appears once the ad is on screen.
        mBinding.splashLoadAdOnly.setVisibility(View.GONE);
        mBinding.preloadView.setVisibility(View.GONE);
        mBinding.oneshotImage.setVisibility(View.GONE);
        mBinding.skipView.setVisibility(View.GONE);
        mBinding.clLogo.setVisibility(needLogo ? View.VISIBLE : View.GONE);

        // This activity is passed as the listener, and FETCH_DELAY caps the wait for the ad.
        SplashAD splashAD = new SplashAD(this, mCustomSkipBtn ? mBinding.skipView : null, posId, this, FETCH_DELAY);
        splashAD.fetchAndShowIn(mBinding.splashContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first, so a later next() moves on at once.
        mPaused = false;
        if (mNextOnResume) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Only logged; the ad shows without further steps, because fetchAndShowIn both loads and
        // displays it.
        LogTool.INSTANCE.logD(TAG, "onADLoaded, expires at " + expireTimestamp);
    }

    @Override
    public void onADPresent() {
        if (mCustomSkipBtn) {
            mBinding.skipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onADClicked() {
        LogTool.INSTANCE.logD(TAG, "onADClicked");
    }

    /**
     * Counts down on the app's skip button, in whole seconds: 2600 ms left shows 3.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        if (mCustomSkipBtn) {
            // Math.round on a float rounds halves up: 2500 ms shows 3 and 2400 ms shows 2.
            mBinding.skipView.setText(String.format(Locale.getDefault(), "点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        LogTool.INSTANCE.logE(TAG, "onNoAD : " + error.getErrorCode() + ", " + error.getErrorMsg());
        ToastAdUtil.INSTANCE.showLong("load YouSplash ad error : " + error.getErrorCode() + ", " + error.getErrorMsg());
        // No ad: this skips next(), so the screen ends even while paused.
        goToMainActivity();
    }

    /**
     * If the screen is not paused it moves on now; otherwise it sets mNextOnResume for onResume.
     */
    private void next() {
        if (mPaused) {
            mNextOnResume = true;
        } else {
            goToMainActivity();
        }
    }

    /**
     * Runs once: a finishing screen (left with back, or already moved on) starts nothing more.
     */
    private void goToMainActivity() {
        if (isFinishing()) {
            return;
        }
        // When mNeedStartMain is false, finish() alone ends the splash.
        if (mNeedStartMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
