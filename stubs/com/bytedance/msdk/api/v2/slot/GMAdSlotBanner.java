// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: what a banner request asks for.
package com.bytedance.msdk.api.v2.slot;

/**
 * The stub stores these banner settings in private fields that nothing reads, so they shape no
 * banner request, unlike the SDK, which loads the banner with them.
 */
public class GMAdSlotBanner {
    private final int mBannerSize;
    private final int mImageAdWidth;
    private final int mImageAdHeight;
    private final int mRefreshTime;
    private final boolean mAllowShowCloseBtn;

    private GMAdSlotBanner(Builder builder) {
        mBannerSize = builder.mBannerSize;
        mImageAdWidth = builder.mImageAdWidth;
        mImageAdHeight = builder.mImageAdHeight;
        mRefreshTime = builder.mRefreshTime;
        mAllowShowCloseBtn = builder.mAllowShowCloseBtn;
    }

    public static class Builder {
        private int mBannerSize;
        private int mImageAdWidth;
        private int mImageAdHeight;
        private int mRefreshTime;
        private boolean mAllowShowCloseBtn;

        public Builder setBannerSize(int bannerSize) {
            mBannerSize = bannerSize;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            mImageAdWidth = width;
            mImageAdHeight = height;
            return this;
        }

        public Builder setRefreshTime(int seconds) {
            mRefreshTime = seconds;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            mAllowShowCloseBtn = allowShowCloseBtn;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(this);
        }
    }
}
