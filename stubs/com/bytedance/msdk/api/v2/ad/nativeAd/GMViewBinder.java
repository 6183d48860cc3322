// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: which views of the app's layout show which part of a native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * The Builder takes the layout id and stores each view id, which stays 0 when its setter is not
 * called; this stub keeps the ids in private fields that nothing reads, so no view is found or
 * filled, unlike the SDK, which binds a native ad's parts to these views.
 */
public class GMViewBinder {
    private final int mLayoutId;
    private final int mTitleId;
    private final int mSourceId;
    private final int mDescriptionTextId;
    private final int mMediaViewId;
    private final int mCallToActionId;
    private final int mLogoLayoutId;
    private final int mIconImageId;

    private GMViewBinder(Builder builder) {
        mLayoutId = builder.mLayoutId;
        mTitleId = builder.mTitleId;
        mSourceId = builder.mSourceId;
        mDescriptionTextId = builder.mDescriptionTextId;
        mMediaViewId = builder.mMediaViewId;
        mCallToActionId = builder.mCallToActionId;
        mLogoLayoutId = builder.mLogoLayoutId;
        mIconImageId = builder.mIconImageId;
    }

    public static class Builder {
        private final int mLayoutId;
        private int mTitleId;
        private int mSourceId;
        private int mDescriptionTextId;
        private int mMediaViewId;
        private int mCallToActionId;
        private int mLogoLayoutId;
        private int mIconImageId;

        public Builder(int layoutId) {
            mLayoutId = layoutId;
        }

        public Builder titleId(int titleId) {
            mTitleId = titleId;
            return this;
        }

        public Builder sourceId(int sourceId) {
            mSourceId = sourceId;
            return this;
        }

        public Builder descriptionTextId(int descriptionTextId) {
            mDescriptionTextId = descriptionTextId;
            return this;
        }

        public Builder mediaViewIdId(int mediaViewId) {
            mMediaViewId = mediaViewId;
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            mCallToActionId = callToActionId;
            return this;
        }

        public Builder logoLayoutId(int logoLayoutId) {
            mLogoLayoutId = logoLayoutId;
            return this;
        }

        public Builder iconImageId(int iconImageId) {
            mIconImageId = iconImageId;
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
