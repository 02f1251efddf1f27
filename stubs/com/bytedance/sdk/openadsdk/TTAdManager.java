package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager (the ad service is not rebuilt here): it hands out the plain
 * ad client.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The plain ads need no permission, so nothing is asked. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
