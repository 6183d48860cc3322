// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: how a native video ad plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    private final int mAutoPlayPolicy;
    private final boolean mAutoPlayMuted;
    private final boolean mDetailPageMuted;
    private final boolean mNeedCoverImage;
    private final boolean mNeedProgressBar;
    private final boolean mEnableDetailPage;
    private final boolean mEnableUserControl;

    /**
     * The built options are only stored here and nothing reads them back, whereas the real SDK
     * exposes each option through a getter and applies it to the video of a native ad bound with
     * bindMediaView.
     */
    private VideoOption(Builder builder) {
        mAutoPlayPolicy = builder.mAutoPlayPolicy;
        mAutoPlayMuted = builder.mAutoPlayMuted;
        mDetailPageMuted = builder.mDetailPageMuted;
        mNeedCoverImage = builder.mNeedCoverImage;
        mNeedProgressBar = builder.mNeedProgressBar;
        mEnableDetailPage = builder.mEnableDetailPage;
        mEnableUserControl = builder.mEnableUserControl;
    }

    public static final class Builder {
        private int mAutoPlayPolicy;
        private boolean mAutoPlayMuted;
        private boolean mDetailPageMuted;
        private boolean mNeedCoverImage;
        private boolean mNeedProgressBar;
        private boolean mEnableDetailPage;
        private boolean mEnableUserControl;

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            mAutoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            mAutoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setDetailPageMuted(boolean detailPageMuted) {
            mDetailPageMuted = detailPageMuted;
            return this;
        }

        public Builder setNeedCoverImage(boolean needCoverImage) {
            mNeedCoverImage = needCoverImage;
            return this;
        }

        public Builder setNeedProgressBar(boolean needProgressBar) {
            mNeedProgressBar = needProgressBar;
            return this;
        }

        public Builder setEnableDetailPage(boolean enableDetailPage) {
            mEnableDetailPage = enableDetailPage;
            return this;
        }

        public Builder setEnableUserControl(boolean enableUserControl) {
            mEnableUserControl = enableUserControl;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
