// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: what a splash ad request asks for.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private final int mImageAdWidth;
    private final int mImageAdHeight;

    private GMAdSlotSplash(Builder builder) {
        mImageAdWidth = builder.mImageAdWidth;
        mImageAdHeight = builder.mImageAdHeight;
    }

    public static class Builder {
        private int mImageAdWidth;
        private int mImageAdHeight;

        /**
         * Size of the splash image in px.
         */
        public Builder setImageAdSize(int width, int height) {
            mImageAdWidth = width;
            mImageAdHeight = height;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
