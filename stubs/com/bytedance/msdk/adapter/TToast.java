// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: the SDK's toast helper.
package com.bytedance.msdk.adapter;

import android.content.Context;
import android.widget.Toast;

public final class TToast {

    private TToast() {
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
