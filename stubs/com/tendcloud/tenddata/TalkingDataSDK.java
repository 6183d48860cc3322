// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which no registry serves: it records and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {

    /**
     * Analytics are not collected in this build, so there is nothing to start.
     */
    public static void init(Context context, String appId, String channelId, String custom) {
    }
}
