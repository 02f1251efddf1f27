package com.mividor.gyyxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mividor.gyyxsdk.androidsdk.R;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The jobs of UAMain as the game calls them, after UAMain.init as UnityHostExample joins it.
 * What the game gets is read from the stand-in UnityPlayer's "Unity" log.
 */
@RunWith(RobolectricTestRunner.class)
public class UAMainTest {
    private UnityPlayerActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UAMain.init(activity, "gyyx", activity.mUnityPlayer);
    }

    /** The game's messages ("method: message") since the last call that start with prefix. */
    private static List<String> gameGot(String prefix) {
        List<String> got = ShadowLog.getLogsForTag("Unity").stream()
                .map(log -> log.msg.substring("AndroidSDKListener.".length()))
                .filter(message -> message.startsWith(prefix))
                .collect(Collectors.toList());
        ShadowLog.clear();
        return got;
    }

    @Test
    public void initAddsTheAdContainersAndAnswersTheGame() {
        assertEquals(List.of("InitCallback: init ok!"), gameGot("InitCallback"));
        assertNotNull(activity.findViewById(R.id.express_container));
        assertNotNull(activity.findViewById(R.id.express_splash));
        assertThrows(RuntimeException.class, () -> UAMain.init(activity, "other", activity.mUnityPlayer));
    }

    /** Runs what is due on the main looper, where the ad service's answers arrive. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoPlaysOncePerLoadAndNotAfterAFailedLoad() {
        UAMain.loadVerticalAD("slot");
        idle();
        UAMain.showVedioAD("");
        idle();
        assertEquals(List.of("VideoShowSuccess: ", "VideoComplete: "), gameGot("Video"));

        UAMain.showVedioAD("");
        UAMain.loadHorizontalAD("");
        idle();
        UAMain.showVedioAD("");
        idle();
        assertEquals(List.of(), gameGot("Video"));
    }

    @Test
    public void interstitialShowsAsSoonAsItLoads() {
        UAMain.loadInteractionAD("slot");
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void templateInterstitialShowsAndTellsTheGameWhenClosed() {
        UAMain.loadInteractionExpressAD("slot");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of(), gameGot("CloseInteractionExpressAD"));

        dialog.dismiss();
        idle();
        assertEquals(List.of("CloseInteractionExpressAD: True"), gameGot("CloseInteractionExpressAD"));
    }

    @Test
    public void bannerShowsInItsContainerUntilClosed() {
        ViewGroup container = activity.findViewById(R.id.express_container);
        UAMain.loadBannerExpressAD("slot");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        UAMain.closeBannerAD();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashGoesToTheGameWhenItsCountdownEndsOrItFails() {
        ViewGroup container = activity.findViewById(R.id.express_splash);
        UAMain.loadSplasAD("slot");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(List.of(), gameGot("SplashGoToGame"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("SplashGoToGame: True"), gameGot("SplashGoToGame"));
        assertEquals(View.GONE, container.getVisibility());

        UAMain.loadSplasAD("");
        idle();
        assertEquals(List.of("SplashGoToGame: True"), gameGot("SplashGoToGame"));
        assertEquals(View.GONE, container.getVisibility());
    }
}
