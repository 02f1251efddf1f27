package com.mividor.gyyxsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's part and no more. It starts the game's activity, inits the SDK for the
 * "gyyx" channel, loads a portrait rewarded video and shows it; the console shows what the game
 * gets ("I/Unity: AndroidSDKListener.<method>: <message>"). Run: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends log output, the game's messages included, to the console.
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UAMain.init(activity, "gyyx", activity.mUnityPlayer);
        UAMain.loadVerticalAD("example-slot");
        // Ad answers are posted to the main looper; idling delivers the load before the show.
        shadowOf(Looper.getMainLooper()).idle();
        UAMain.showVedioAD("");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
