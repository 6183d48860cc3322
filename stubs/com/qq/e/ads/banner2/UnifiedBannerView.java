// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: a banner view that never gets an ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private static final int NO_AD = 5004;

    private final UnifiedBannerADListener mListener;
    private LoadAdParams mLoadAdParams;
    private DownloadConfirmListener mDownloadConfirmListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mListener = listener;
    }

    public void setLoadAdParams(LoadAdParams loadAdParams) {
        mLoadAdParams = loadAdParams;
    }

    /**
     * There is never an ad to serve: the listener hears "no ad" on the main thread.
     */
    public void loadAD() {
        // posId and the LoadAdParams set above play no part in this load, unlike GDT, which
        // requests the ad for that placement.
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(NO_AD, "no ad (stand-in SDK)")));
    }

    public void destroy() {
        removeAllViews();
    }

    /**
     * No ad was received, so there is no price: -1.
     */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public String getAdNetWorkName() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        mDownloadConfirmListener = listener;
    }
}
