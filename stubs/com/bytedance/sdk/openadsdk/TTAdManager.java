// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: makes the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * The stand-in needs no phone-state or location permission, so it asks for none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
