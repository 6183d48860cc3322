// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the reasons a user can give for not liking an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
