// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: a banner that never gets an ad.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.Collections;
import java.util.List;

public class GMBannerAd {
    private static final int NO_AD = 20001;

    private GMBannerAdListener mListener;

    /**
     * Both arguments are dropped here; the SDK requests ads for this unit.
     */
    public GMBannerAd(Activity activity, String adUnitId) {
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        // Stored but never called, as no ad is ever shown.
        mListener = listener;
    }

    /**
     * There is never an ad to serve: the callback hears onAdFailedToLoad on the main thread.
     */
    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * No ad was loaded, so there are no bids: null, as when the SDK has none.
     */
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public View getBannerView() {
        return null;
    }

    /**
     * No ad network was asked, so the list of their answers is empty.
     */
    public List<AdLoadInfo> getAdLoadInfoList() {
        return Collections.emptyList();
    }
}
