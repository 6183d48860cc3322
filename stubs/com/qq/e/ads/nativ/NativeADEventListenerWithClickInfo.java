// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: native ad events that name the clicked view.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADEventListenerWithClickInfo extends NativeADEventListener {
    void onADClicked(View clickedView);

    /**
     * Clicks arrive through onADClicked(View) here, so implementers need not write this one.
     */
    @Override
    default void onADClicked() {
    }
}
