// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: data for the reward's server-side check.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private final String mCustomData;
    private final String mUserId;

    private ServerSideVerificationOptions(Builder builder) {
        mCustomData = builder.mCustomData;
        mUserId = builder.mUserId;
    }

    public static class Builder {
        private String mCustomData;
        private String mUserId;

        public Builder setCustomData(String customData) {
            mCustomData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            mUserId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
