// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: one dislike reason.
package com.bytedance.sdk.openadsdk;

public interface FilterWord {
    String getName();
}
