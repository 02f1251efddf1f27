package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK (an analytics service, not rebuilt here): it logs the call.
 */
public class UMU3DCommonSDK {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMU3DCommonSDK", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
