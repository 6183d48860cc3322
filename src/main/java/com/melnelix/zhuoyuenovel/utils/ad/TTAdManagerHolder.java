package com.melnelix.zhuoyuenovel.utils.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

/**
 * @Description 穿山甲SDK的初始化和广告管理
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts the SDK once per process, with the app id that the last ad configuration saved under
     * PANGLE_APP_ID. Later calls do nothing.
     */
    public static void init(Context context) {
        if (!sInit) {
            String appId = SharedPreferencesTool.Companion.getSharedPreferencesString("PANGLE_APP_ID");
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appId(appId)
                    .build());
            sInit = true;
        }
    }
}
