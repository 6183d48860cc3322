/*
 * One-time start of the mediation ad SDK: the app id is read from preferences at that moment, so
 * it must already be stored before the first call, and a later change takes effect only in a new
 * process.
 */
package com.melnelix.zhuoyuenovel.ad.config;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

/**
 * @Description GroMore聚合SDK的初始化
 */
public class GMAdManagerHolder {

    private static boolean sInit;

    /**
     * Starts the SDK once per process, with the app id that the last ad configuration saved under
     * GROMORE_APP_ID. Later calls do nothing.
     */
    public static void init(Context context) {
        if (!sInit) {
            String appId = SharedPreferencesTool.Companion.getSharedPreferencesString("GROMORE_APP_ID");
            GMMediationAdSdk.initialize(context.getApplicationContext(), new GMAdConfig.Builder()
                    .setAppId(appId)
                    .build());
            sInit = true;
        }
    }
}
