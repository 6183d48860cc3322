// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: AdMob-specific native request settings.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdmobNativeAdOptions {
}
