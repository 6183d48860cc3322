// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: a reward video that never loads.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Collections;
import java.util.List;

public class GMRewardAd {
    private static final int NO_AD = 20001;

    private GMRewardedAdListener mListener;

    /**
     * Both arguments are dropped here; the SDK requests ads for this unit.
     */
    public GMRewardAd(Activity activity, String adUnitId) {
    }

    /**
     * There is never an ad to serve: the callback hears onRewardVideoLoadFail on the main thread.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardVideoLoadFail(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * Nothing is ever loaded, so it is never ready to show.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Stored but never called here, so no reward is ever verified.
     */
    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /**
     * Nothing was loaded, so there is nothing to show.
     */
    public void showRewardAd(Activity activity) {
    }

    /**
     * No ad was loaded, so there are no bids: null, as when the SDK has none.
     */
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return Collections.emptyList();
    }
}
