// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: initialisation always succeeds and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    private TTAdSdk() {
    }

    /**
     * Nothing has to be set up: the stand-in loaders answer "no ad" without the app id.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
