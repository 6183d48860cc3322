// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: events of a shown splash ad.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShowFail(AdError adError);

    void onAdSkip();

    void onAdDismiss();
}
