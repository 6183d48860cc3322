// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: an interstitial that never loads.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd {
    private static final int NO_AD = 20001;

    /**
     * Both arguments are dropped here; the SDK requests ads for this unit.
     */
    public GMInterstitialAd(Activity activity, String adUnitId) {
    }

    /**
     * There is never an ad to serve: the callback hears onInterstitialLoadFail on the main thread.
     */
    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInterstitialLoadFail(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * Nothing was loaded, so there is nothing to show.
     */
    public void showAd(Activity activity) {
    }
}
