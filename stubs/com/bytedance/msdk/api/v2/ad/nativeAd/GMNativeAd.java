// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: one loaded native ad (the stand-in never loads one).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.List;

public interface GMNativeAd {
    String getTitle();

    String getDescription();

    String getSource();

    String getIconUrl();

    String getActionText();

    int getAdImageMode();

    int getInteractionType();

    GMAdEcpmInfo getShowEcpm();

    void setVideoListener(GMVideoListener listener);

    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder viewBinder);
}
