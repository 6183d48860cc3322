// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: initialisation always succeeds.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    private static boolean sInitialized;

    private GMMediationAdSdk() {
    }

    /**
     * Nothing has to be fetched: the stand-in loaders answer "no ad" without the app id, so the
     * configuration counts as loaded from here on.
     */
    public static void initialize(Context context, GMAdConfig config) {
        sInitialized = true;
    }

    public static boolean configLoadSuccess() {
        return sInitialized;
    }
}
