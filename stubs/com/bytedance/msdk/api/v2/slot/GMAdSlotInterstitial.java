// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: what an interstitial request asks for.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    private final int mImageAdWidth;
    private final int mImageAdHeight;

    private GMAdSlotInterstitial(Builder builder) {
        mImageAdWidth = builder.mImageAdWidth;
        mImageAdHeight = builder.mImageAdHeight;
    }

    public static class Builder {
        private int mImageAdWidth;
        private int mImageAdHeight;

        public Builder setImageAdSize(int width, int height) {
            mImageAdWidth = width;
            mImageAdHeight = height;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(this);
        }
    }
}
