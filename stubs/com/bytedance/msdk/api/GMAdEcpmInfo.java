// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: price details of a loaded ad (the stand-in never loads one).
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
    int getAdNetworkPlatformId();

    String getAdNetworkPlatformName();

    String getAdNetworkRitId();

    int getReqBiddingType();

    String getPreEcpm();

    String getLevelTag();

    String getErrorMsg();

    String getRequestId();
}
