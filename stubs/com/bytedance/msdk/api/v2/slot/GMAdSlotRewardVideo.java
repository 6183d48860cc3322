// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: what a reward video request asks for.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.Map;

/**
 * The stub copies each builder setting into private fields that nothing reads, with the custom
 * data map kept by reference, so muting, volume, reward name and amount, user id and orientation
 * shape no request, unlike the SDK, which loads and shows the video with them.
 */
public class GMAdSlotRewardVideo {
    private final boolean mMuted;
    private final float mVolume;
    private final GMAdSlotGDTOption mGDTOption;
    private final GMAdSlotBaiduOption mBaiduOption;
    private final Map<String, String> mCustomData;
    private final String mRewardName;
    private final int mRewardAmount;
    private final String mUserID;
    private final boolean mUseSurfaceView;
    private final int mOrientation;

    private GMAdSlotRewardVideo(Builder builder) {
        mMuted = builder.mMuted;
        mVolume = builder.mVolume;
        mGDTOption = builder.mGDTOption;
        mBaiduOption = builder.mBaiduOption;
        mCustomData = builder.mCustomData;
        mRewardName = builder.mRewardName;
        mRewardAmount = builder.mRewardAmount;
        mUserID = builder.mUserID;
        mUseSurfaceView = builder.mUseSurfaceView;
        mOrientation = builder.mOrientation;
    }

    public static class Builder {
        private boolean mMuted;
        private float mVolume;
        private GMAdSlotGDTOption mGDTOption;
        private GMAdSlotBaiduOption mBaiduOption;
        private Map<String, String> mCustomData;
        private String mRewardName;
        private int mRewardAmount;
        private String mUserID;
        private boolean mUseSurfaceView;
        private int mOrientation;

        public Builder setMuted(boolean muted) {
            mMuted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            mVolume = volume;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            mGDTOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            mBaiduOption = option;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            mCustomData = customData;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            mUserID = userID;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            mUseSurfaceView = useSurfaceView;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(this);
        }
    }
}
