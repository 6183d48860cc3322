// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: the settings the SDK starts with.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    private final String mAppId;

    private GMAdConfig(Builder builder) {
        mAppId = builder.mAppId;
    }

    public static class Builder {
        private String mAppId;

        public Builder setAppId(String appId) {
            mAppId = appId;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
