// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: what a native ad request asks for.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

/**
 * The stub stores the per-network options, the style, the image size and the ad count (1 unless
 * set) in private fields that nothing reads, so no request uses them, unlike the SDK, which loads
 * native ads with them.
 */
public class GMAdSlotNative {
    private final GMAdSlotBaiduOption mBaiduOption;
    private final GMAdSlotGDTOption mGDTOption;
    private final GMAdmobNativeAdOptions mAdmobNativeAdOptions;
    private final int mAdStyleType;
    private final int mImageAdWidth;
    private final int mImageAdHeight;
    private final int mAdCount;

    private GMAdSlotNative(Builder builder) {
        mBaiduOption = builder.mBaiduOption;
        mGDTOption = builder.mGDTOption;
        mAdmobNativeAdOptions = builder.mAdmobNativeAdOptions;
        mAdStyleType = builder.mAdStyleType;
        mImageAdWidth = builder.mImageAdWidth;
        mImageAdHeight = builder.mImageAdHeight;
        mAdCount = builder.mAdCount;
    }

    public static class Builder {
        private GMAdSlotBaiduOption mBaiduOption;
        private GMAdSlotGDTOption mGDTOption;
        private GMAdmobNativeAdOptions mAdmobNativeAdOptions;
        private int mAdStyleType;
        private int mImageAdWidth;
        private int mImageAdHeight;
        private int mAdCount = 1;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            mBaiduOption = option;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            mGDTOption = option;
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
            mAdmobNativeAdOptions = options;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            mAdStyleType = adStyleType;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            mImageAdWidth = width;
            mImageAdHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
