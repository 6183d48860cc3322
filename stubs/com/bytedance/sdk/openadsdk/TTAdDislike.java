// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the SDK's own dislike list of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
