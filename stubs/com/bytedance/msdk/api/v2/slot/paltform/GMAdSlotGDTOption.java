// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: GDT-specific request settings.
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    private final FrameLayout.LayoutParams mNativeAdLogoParams;

    private GMAdSlotGDTOption(Builder builder) {
        mNativeAdLogoParams = builder.mNativeAdLogoParams;
    }

    public static class Builder {
        private FrameLayout.LayoutParams mNativeAdLogoParams;

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            mNativeAdLogoParams = params;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption(this);
        }
    }
}
