// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: the reward a watched video grants.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();
}
