package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Unity's player view (the engine is not rebuilt here): a plain FrameLayout the ad
 * containers are added to. UnitySendMessage logs what the game would get, under the tag "Unity",
 * as "gameObject.method: message".
 */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
