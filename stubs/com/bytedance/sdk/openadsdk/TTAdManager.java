// Stand-in for the ad SDK's TTAdManager; only the called member.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTAdManager {
    <T> T getExtra(Class<T> type, Bundle bundle);
}
