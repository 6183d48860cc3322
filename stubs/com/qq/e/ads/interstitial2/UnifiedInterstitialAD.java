// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: an interstitial that never loads.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final int NO_AD = 5004;

    private final UnifiedInterstitialADListener mListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mListener = listener;
    }

    /**
     * There is never an ad to serve: the listener hears "no ad" on the main thread.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * Nothing was loaded, so there is nothing to show.
     */
    public void show() {
    }
}
