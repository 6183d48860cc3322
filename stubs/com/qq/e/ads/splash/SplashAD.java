// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: a splash ad that never gets an ad.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final int NO_AD = 5004;

    private final SplashADListener mListener;

    /**
     * skipContainer is the app's own skip button, or null for the SDK's; fetchDelay is the longest
     * wait for an ad in milliseconds.
     */
    public SplashAD(Context context, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        // fetchDelay is ignored: onNoAD is posted at once, while the real SDK may wait that long
        // for an ad.
        mListener = listener;
    }

    /**
     * There is never an ad to show in the container: the listener hears "no ad" on the main thread.
     */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }
}
