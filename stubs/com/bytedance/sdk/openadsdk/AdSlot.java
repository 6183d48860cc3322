// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String mCodeId;
    private final int mAdCount;
    private final float mExpressViewAcceptedWidth;
    private final float mExpressViewAcceptedHeight;
    private final int mImageAcceptedWidth;
    private final int mImageAcceptedHeight;
    private final TTAdLoadType mAdLoadType;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mAdCount = builder.mAdCount;
        mExpressViewAcceptedWidth = builder.mExpressViewAcceptedWidth;
        mExpressViewAcceptedHeight = builder.mExpressViewAcceptedHeight;
        mImageAcceptedWidth = builder.mImageAcceptedWidth;
        mImageAcceptedHeight = builder.mImageAcceptedHeight;
        mAdLoadType = builder.mAdLoadType;
    }

    public static class Builder {
        private String mCodeId;
        private int mAdCount = 1;
        private float mExpressViewAcceptedWidth;
        private float mExpressViewAcceptedHeight;
        private int mImageAcceptedWidth;
        private int mImageAcceptedHeight;
        private TTAdLoadType mAdLoadType;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        /**
         * Size of a template (express) ad in dp; a height of 0 lets the template choose it.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressViewAcceptedWidth = width;
            mExpressViewAcceptedHeight = height;
            return this;
        }

        /**
         * Size of a non-template ad's image in px.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            mImageAcceptedWidth = width;
            mImageAcceptedHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            mAdLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
