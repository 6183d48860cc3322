// Stand-in for the GDT (Tencent YLH) ad SDK, which no registry serves: extra request parameters.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> mDevExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        mDevExtra = devExtra;
    }
}
