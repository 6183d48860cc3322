// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: a native ad loader that never fills.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;
import java.util.List;

public class GMUnifiedNativeAd {
    private static final int NO_AD = 20001;

    /**
     * Both arguments are dropped here; the SDK requests ads for this unit.
     */
    public GMUnifiedNativeAd(Context context, String adUnitId) {
    }

    /**
     * There is never an ad to serve: the callback hears onAdLoadedFail on the main thread.
     */
    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadedFail(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * No ad was loaded, so there are no bids and nothing cached: null, as when the SDK has none.
     */
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return null;
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return Collections.emptyList();
    }
}
