// Stand-in for the GroMore (CSJ mediation) ad SDK, which no registry serves: what one ad network answered to a load.
package com.bytedance.msdk.api;

public interface AdLoadInfo {
}
