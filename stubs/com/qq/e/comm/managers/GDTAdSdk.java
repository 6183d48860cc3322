// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: initialisation always succeeds.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    /**
     * Nothing has to be set up: the stand-in loaders answer "no ad" without the app id.
     */
    public static void init(Context context, String appId) {
    }
}
