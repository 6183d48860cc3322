/*
 * Shows one full-screen splash ad, then hands over to MainActivity. onCreate reads the two unit
 * ids from the Intent and calls loadSplashAd. Its load callback either shows the ad in the
 * binding's container or moves on at once, and the ad's own callbacks move on when it ends.
 * mPaused and mNextOnResume let an ending that arrives while another screen covers this one wait
 * for onResume. goToMainActivity is the single way out, and isFinishing keeps it to one start.
 */
package com.melnelix.zhuoyuenovel.ad.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.melnelix.zhuoyuenovel.databinding.ActivitySplashBinding;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;
import com.melnelix.zhuoyuenovel.utils.LogTool;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.ToastAdUtil;
import com.melnelix.zhuoyuenovel.utils.ad.UIUtils;

/**
 * 功能:GroMore开屏广告
 * Started by StartViewModel for a "gromore" splash rule, whose display StartViewModel has already
 * counted (isAdBeyondNum). It shows the splash ad of the GroMore unit AD_KEY, falling back to the
 * Pangle unit AD_RIT, and then goes on to MainActivity: at once when there is no ad or it cannot
 * be shown, or when the ad is skipped or has ended.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "GMSplashActivity";

    private ActivitySplashBinding mBinding;
    private GMSplashAd mSplashAd;
    /**
     * Set while another screen, such as the landing page of a clicked ad, covers this one. The
     * move to MainActivity then waits for onResume.
     */
    private boolean mPaused;
    /**
     * Set by next() when the ad ends while this screen is covered; onResume then moves on.
     */
    private boolean mNextOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        String adKey = intent.getStringExtra("AD_KEY");
        String rit = intent.getStringExtra("AD_RIT");
        loadSplashAd(adKey, rit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the check, so an ad callback that comes later moves on at once.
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad with the screen; it is always set, since onCreate creates it before
        // anything else can happen.
        mSplashAd.destroy();
    }

    /**
     * The fallback unit is served under the app id the ad configuration saved for GroMore, which
     * is the CSJ app that also holds the Pangle units.
     */
    private void loadSplashAd(String adKey, String rit) {
        mSplashAd = new GMSplashAd(this, adKey);
        mSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShowFail(AdError adError) {
                LogTool.INSTANCE.logE(TAG, "show splash ad error : " + adError.code + ", " + adError.message);
                // A show failure moves on directly, without going through next().
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                // Skip and dismiss share next(), which puts off the move while another screen
                // covers this one.
                next();
            }

            @Override
            public void onAdDismiss() {
                next();
            }
        });

        // The requested image size is the whole screen: width from UIUtils, height from the
        // display metrics.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidthInPx(this), getResources().getDisplayMetrics().heightPixels)
                .build();
        String appId = SharedPreferencesTool.Companion.getSharedPreferencesString("GROMORE_APP_ID");
        PangleNetworkRequestInfo fallback = new PangleNetworkRequestInfo(appId, rit);
        mSplashAd.loadAd(adSlot, fallback, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // Shown only after a successful load, into the binding's container.
                mSplashAd.showAd(mBinding.splashContainer);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                LogTool.INSTANCE.logE(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                ToastAdUtil.INSTANCE.showLong("load GromoreSplash ad error : " + adError.code + ", " + adError.message);
                // Any load failure moves on at once, after the log and the toast.
                goToMainActivity();
            }
        });
    }

    private void next() {
        // Covered, e.g. by the page of a clicked ad: only remember to move on once this screen is
        // back.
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
        // Example: if both onAdSkip and onAdDismiss arrive, the first call finishes the screen and
        // the second stops here.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
