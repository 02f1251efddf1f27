package com.mividor.gyyxsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the ad SDK's one TTAdManager: UAMain.init makes it, the ad classes get it.
 */
public class TTAdManagerHolder {
    private static TTAdManager sTTAdManager;

    /**
     * Only the first call makes the manager; later calls keep it.
     */
    public static void init(Context context) {
        if (sTTAdManager == null) {
            sTTAdManager = new TTAdManager();
        }
    }

    /**
     * Null before init.
     */
    public static TTAdManager get() {
        return sTTAdManager;
    }
}
