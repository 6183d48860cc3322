// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: a reward video that never loads.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final int NO_AD = 5004;

    private final RewardVideoADListener mListener;
    private ServerSideVerificationOptions mOptions;
    private LoadAdParams mLoadAdParams;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        // Kept but never sent, unlike the real SDK, which passes these on for the server-side
        // reward check.
        mOptions = options;
    }

    public void setLoadAdParams(LoadAdParams loadAdParams) {
        mLoadAdParams = loadAdParams;
    }

    /**
     * There is never an ad to serve: the listener hears onError on the main thread.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onError(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    /**
     * Nothing was loaded, so there is nothing to show.
     */
    public void showAD() {
    }
}
