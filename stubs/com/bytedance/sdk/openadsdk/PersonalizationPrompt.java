// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the entry to the personalised-ads setting shown with the dislike reasons.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
    String getName();
}
