// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: the Pangle ad unit a splash falls back to when the mediation configuration is not loaded.
package com.bytedance.msdk.api.v2;

public class PangleNetworkRequestInfo {
    private final String mAppId;
    private final String mAdnAdUnitId;

    public PangleNetworkRequestInfo(String appId, String adnAdUnitId) {
        mAppId = appId;
        mAdnAdUnitId = adnAdUnitId;
    }
}
