// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: a splash ad that never gets an ad.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private static final int NO_AD = 20001;

    private GMSplashAdListener mListener;

    /**
     * Both arguments are dropped here; the SDK requests ads for this unit.
     */
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    /**
     * There is never an ad to serve, not even from the fallback: the callback hears
     * onSplashAdLoadFail on the main thread.
     */
    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSplashAdLoadFail(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * Nothing was loaded, so there is nothing to show in the container.
     */
    public void showAd(ViewGroup container) {
    }

    public void destroy() {
        mListener = null;
    }
}
