/*
 * Requests a splash ad from the ad SDK and hands over to MainActivity once it ends. onCreate reads
 * the intent and calls loadSplashAd, which sizes the request and puts the returned splash view
 * into splashContainer. A load error goes straight to goToMainActivity, while skip and time-over
 * go through next(). next() moves on at once, or leaves the move to onResume while another screen
 * covers this one. mPaused and mNextOnResume are the only state that these lifecycle callbacks
 * share with the ad callbacks.
 */
package com.melnelix.zhuoyuenovel.start.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melnelix.zhuoyuenovel.databinding.ActivitySplashBinding;
import com.melnelix.zhuoyuenovel.utils.LogTool;
import com.melnelix.zhuoyuenovel.utils.ToastAdUtil;
import com.melnelix.zhuoyuenovel.utils.ad.TTAdManagerHolder;
import com.melnelix.zhuoyuenovel.utils.ad.UIUtils;

/**
 * 功能:穿山甲开屏广告
 * Started by StartViewModel for a "chuanshanjia" splash rule, whose display StartViewModel has
 * already counted (isAdBeyondNum). It shows the splash ad of splash_rit and then goes on to
 * MainActivity: at once when there is no ad, or when the ad is skipped or has run out.
 */
public class PangleSplashActivity extends AppCompatActivity {
    private static final String TAG = "PangleSplashActivity";

    /**
     * Longest wait for the splash ad, in milliseconds.
     */
    private static final int AD_TIME_OUT = 3000;

    private ActivitySplashBinding mBinding;
    /**
     * A half-size ad takes the top four fifths of the screen and leaves the app logo and name
     * below it; a full-size ad hides them.
     */
    private boolean mIsHalfSize;
    /**
     * Set while another screen, such as the landing page of a clicked ad, covers this one. The
     * move to MainActivity then waits for onResume.
     */
    private boolean mPaused;
    /**
     * Set by next() when the ad ends while paused, so that onResume makes the move next() held
     * back. Nothing clears it, because goToMainActivity ends the screen.
     */
    private boolean mNextOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        String codeId = intent.getStringExtra("splash_rit");
        boolean isExpress = intent.getBooleanExtra("is_express", false);
        // Must be read before loadSplashAd, which uses it for the requested height and again when
        // the ad arrives.
        mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
        loadSplashAd(codeId, isExpress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the check below, so a next() that comes later moves on at once instead of
        // waiting.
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

    /**
     * Asks for an ad the size of the splash area: the whole screen, or four fifths of its height
     * for a half-size ad. A template (express) ad is sized in dp, any other in px.
     */
    private void loadSplashAd(String codeId, boolean isExpress) {
        int screenHeightPx = getResources().getDisplayMetrics().heightPixels;
        // Integer math truncates: a 2400 px screen gives 2400 * 4 / 5 = 1920 px, and so does 2401
        // px (9604 / 5 = 1920.8).
        int splashHeightPx = mIsHalfSize ? screenHeightPx * 4 / 5 : screenHeightPx;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId);
        if (isExpress) {
            float density = getResources().getDisplayMetrics().density;
            // The height is divided by density to get dp: 1920 px at density 3.0 asks for 640 dp.
            builder.setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), splashHeightPx / density);
        } else {
            builder.setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), splashHeightPx);
        }

        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(this);
        // The last argument caps the wait at AD_TIME_OUT, and the listener below carries the rest
        // of the flow.
        adNative.loadSplashAd(builder.build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogTool.INSTANCE.logE(TAG, "load splash ad error : " + code + ", " + message);
                ToastAdUtil.INSTANCE.showLong("load PangleSplash ad error : " + code + ", " + message);
                // No ad: this skips next(), so the move happens even while paused.
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A full-size ad covers the whole screen, so the logo and name under it are
                // hidden. A half-size ad leaves them visible in the bottom fifth.
                if (!mIsHalfSize) {
                    mBinding.adLogo.setVisibility(View.GONE);
                    mBinding.tvAppName.setVisibility(View.GONE);
                }
                mBinding.splashContainer.removeAllViews();
                mBinding.splashContainer.addView(ad.getSplashView());
                // Skip and time-over both end in next(), which waits for onResume if a clicked
                // ad's page is still on top.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        next();
                    }

                    @Override
                    public void onAdTimeOver() {
                        next();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Common end of a shown ad. If the screen is not paused it moves on now; otherwise it only
     * sets mNextOnResume.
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
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
