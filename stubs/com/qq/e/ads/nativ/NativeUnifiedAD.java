// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: a native ad loader that never fills.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private static final int NO_AD = 5004;

    private final NativeADUnifiedListener mListener;
    private int mMinVideoDuration;
    private int mMaxVideoDuration;
    private String mVastClassName;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        mListener = listener;
    }

    public void setMinVideoDuration(int seconds) {
        mMinVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        mMaxVideoDuration = seconds;
    }

    public void setVastClassName(String className) {
        mVastClassName = className;
    }

    /**
     * There is never an ad to serve, whatever the count: the listener hears "no ad" on the main
     * thread.
     */
    public void loadData(int count) {
        // The video-duration limits and the VAST class name set above play no part in this load,
        // unlike GDT, where they limit the ads it returns.
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }
}
