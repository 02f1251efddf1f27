/*
 * Each test opens the game activity fresh and inits UAMain for the "gyyx" channel, drives UAMain's
 * static calls as the game would, and checks what the game got by reading the "Unity" tag of
 * Robolectric's ShadowLog. Ad answers are posted to the main looper, so a test idles between a
 * call and its check. gameGot clears the whole log after each read, so each assertion sees only
 * messages since the previous read. Two tests repeat init and a load on another thread through
 * onGameThread and expect the ad to appear once the main looper idles.
 */
package com.mividor.gyyxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.mividor.gyyxsdk.androidsdk.R;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The jobs of UAMain as the game calls them, after UAMain.init as UnityHostExample joins it.
 * What the game gets is read from the stand-in UnityPlayer's "Unity" log.
 */
@RunWith(RobolectricTestRunner.class)
public class UAMainTest {
    private UnityPlayerActivity activity;

    @Before
    public void startGame() {
        // setup() runs onCreate, onStart and onResume, so mUnityPlayer is already made when init
        // reads it.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Every test starts with InitCallback in the log; tests that filter by another prefix
        // never see it, and their first gameGot clears it.
        UAMain.init(activity, "gyyx", activity.mUnityPlayer);
    }

    /** The game's messages ("method: message") since the last gameGot that start with prefix. */
    private static Stream<String> unityMessages(String prefix) {
        // Each line UnitySendMessage logs reads "AndroidSDKListener.method: message"; cutting the
        // object name turns "AndroidSDKListener.InitCallback: init ok!" into "InitCallback: init
        // ok!".
        return ShadowLog.getLogsForTag("Unity").stream()
                .map(log -> log.msg.substring("AndroidSDKListener.".length()))
                .filter(message -> message.startsWith(prefix));
    }

    /** unityMessages(prefix), then forgets all messages so far. */
    private static List<String> gameGot(String prefix) {
        List<String> got = unityMessages(prefix).collect(Collectors.toList());
        // Messages that did not match the prefix are cleared too, so a step must read everything
        // it needs in one call.
        ShadowLog.clear();
        return got;
    }

    @Test
    public void initAddsTheAdContainersAndAnswersTheGame() {
        assertEquals(List.of("InitCallback: init ok!"), gameGot("InitCallback"));
        assertNotNull(activity.findViewById(R.id.express_container));
        assertNotNull(activity.findViewById(R.id.express_splash));
        // Only "gyyx" is a channel the tests init with; another name is expected to throw.
        assertThrows(RuntimeException.class, () -> UAMain.init(activity, "other", activity.mUnityPlayer));
    }

    /** Runs what is due on the main looper, where the ad service's answers arrive. */
    private static void idle() {
        // idle runs only what is already due; the splash countdown, posted with a delay, needs
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoPlaysOncePerLoadAndNotAfterAFailedLoad() {
        // A portrait load, idled so its answer arrives, then a show, idled again; the game gets
        // show and complete, and no other message starting with "Video".
        UAMain.loadVerticalAD("slot");
        idle();
        UAMain.showVedioAD("");
        idle();
        assertEquals(List.of("VideoShowSuccess: ", "VideoComplete: "), gameGot("Video"));

        // A second show with no new load sends nothing; the landscape load with an empty slot id
        // fails, so the show after it sends nothing either.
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
        // Nothing closes the dialog, so it is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void templateInterstitialShowsAndTellsTheGameWhenClosed() {
        UAMain.loadInteractionExpressAD("slot");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is open the game hears nothing; dismissing it runs the dismiss
        // listener, which sends "True".
        assertEquals(List.of(), gameGot("CloseInteractionExpressAD"));

        dialog.dismiss();
        idle();
        assertEquals(List.of("CloseInteractionExpressAD: True"), gameGot("CloseInteractionExpressAD"));
    }

    /** Runs the game's calls on a thread of its own, as Unity makes them, and throws what they throw. */
    private static void onGameThread(Runnable calls) throws Exception {
        // get() waits for the thread and rethrows whatever the calls threw, wrapped in
        // ExecutionException, so the test fails.
        FutureTask<Void> game = new FutureTask<>(calls, null);
        new Thread(game).start();
        game.get();
    }

    @Test
    public void bannerShowsInItsContainerUntilClosed() throws Exception {
        ViewGroup container = activity.findViewById(R.id.express_container);
        UAMain.loadBannerExpressAD("slot");
        idle();
        // A second load is expected to leave exactly one banner in the container, not two.
        UAMain.loadBannerExpressAD("slot");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        UAMain.closeBannerAD();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());

        // A second init with "gyyx" from another thread is expected not to throw, unlike the
        // "other" name, and its banner load still lands in the container after idling.
        onGameThread(() -> {
            UAMain.init(activity, "gyyx", activity.mUnityPlayer);
            UAMain.loadBannerExpressAD("slot");
        });
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashGoesToTheGameWhenItsCountdownEndsOrItFails() throws Exception {
        ViewGroup container = activity.findViewById(R.id.express_splash);
        UAMain.loadSplasAD("slot");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(List.of(), gameGot("SplashGoToGame"));

        // The splash view's attach posts its countdown end 3000 ms ahead; idling 5 s runs it, so
        // the game gets SplashGoToGame and the container hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("SplashGoToGame: True"), gameGot("SplashGoToGame"));
        assertEquals(View.GONE, container.getVisibility());

        // An empty slot id fails the load, and the game is still sent on to the game with the
        // container kept hidden.
        UAMain.loadSplasAD("");
        idle();
        assertEquals(List.of("SplashGoToGame: True"), gameGot("SplashGoToGame"));
        assertEquals(View.GONE, container.getVisibility());

        onGameThread(() -> {
            UAMain.init(activity, "gyyx", activity.mUnityPlayer);
            UAMain.loadSplasAD("slot");
        });
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /** Idles the main looper until the game has got a message starting with prefix (10 s at most). */
    private static void waitForGame(String prefix) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about 10 s; running out returns quietly, so a missing
        // message shows up as a failed assertion afterwards.
        for (int i = 0; i < 500; i++) {
            idle();
            if (unityMessages(prefix).findAny().isPresent()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadGameSavesTheApkAndHandsItToTheInstaller() throws Exception {
        // 5000 bytes with only the last one set, so a truncated or zero-filled file would not
        // compare equal.
        byte[] apk = new byte[5000];
        apk[4999] = 7;
        // Port 0 makes the system pick a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A part left by an earlier try; this server ignores the range asked for and sends it all.
        File saved = new File(activity.getExternalFilesDir(null), "Download/game.apk");
        saved.getParentFile().mkdirs();
        // The first 1000 bytes go to the ".tmp" file beside the target; since the server answers
        // 200 with all 5000 bytes, appending them to the part would give 6000 bytes and fail the
        // comparison below.
        Files.write(new File(saved.getPath() + ".tmp").toPath(), Arrays.copyOf(apk, 1000));
        try {
            UAMain.DownloadGame(url, "game.apk");
            // The download answers the game from another thread, so the test polls instead of
            // idling once.
            waitForGame("InstallApkCallback");
        } finally {
            server.stop(0);
        }
        List<String> got = gameGot("");
        List<String> progress = got.stream().filter(m -> m.startsWith("DownloadGameProgressValueChangeCallback"))
                .collect(Collectors.toList());
        assertEquals("DownloadGameProgressValueChangeCallback: 100", progress.get(progress.size() - 1));
        assertTrue(got.contains("InstallApkCallback: 0"));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // The install intent opens a content URI from the app's file provider, not a file path.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.mividor.gyyxsdk.androidsdk.fileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The server was stopped in the finally block, so this download cannot connect and the
        // game gets -1.
        UAMain.DownloadGame(url, "other.apk");
        waitForGame("DownloadGameCallback");
        assertEquals(List.of("DownloadGameCallback: -1"), gameGot("DownloadGameCallback"));
    }

    @Test
    public void showMessageShowsALongToast() {
        UAMain.showMessage("text");
        // No idle is needed: the toast is expected to be shown by the time showMessage returns.
        assertEquals("text", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void alertShowsMsgAlertAndItsButtonEndsTheGame() {
        UAMain.showAlertView();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msgAlert), shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountCallsReachTheChannelAndRepeatsWithin500msAreDropped() throws InterruptedException {
        // The second login comes within 500 ms of the first and is dropped; each 600 ms sleep puts
        // the next call past that window.
        UAMain.login("{\"user\":\"u1\"}");
        UAMain.login("{\"user\":\"u2\"}");
        assertEquals(List.of("LoginCallback: {\"user\":\"u1\"}"), gameGot("LoginCallback"));
        Thread.sleep(600);
        // A login that is not JSON reaches the game as nothing at all.
        UAMain.login("not json");
        assertEquals(List.of(), gameGot("LoginCallback"));
        Thread.sleep(600);
        UAMain.logout();
        assertEquals(List.of("LogoutCallback: 0"), gameGot("LogoutCallback"));
        Thread.sleep(600);
        UAMain.exit();
        assertEquals(List.of("ExitCallback: 0"), gameGot("ExitCallback"));
        Thread.sleep(600);
        UAMain.upUserInfo("{\"level\":3}");
        assertEquals(List.of("UnityLog: upUserInfo:{\"level\":3}"), gameGot("UnityLog: upUserInfo"));
        // lifeCycle follows upUserInfo with no pause and still reaches the channel, so the drop
        // does not hold across these two calls; it gets the "status" field, here 1.
        UAMain.lifeCycle("{\"status\":1}");
        assertEquals(List.of("UnityLog: lifeCycle:1"), gameGot("UnityLog: lifeCycle"));
    }

    @Test
    public void payOfTheGyyxChannelAnswersUnpaidAndAnOrderWithoutChannelNothing() {
        // The order's "channel" field picks the pay channel; GyyxPay accepts it and answers -1,
        // while an order without the field gets no answer.
        UAMain.pay("{\"channel\":\"gyyx\",\"price\":6}");
        assertEquals(List.of("PayCallback: -1"), gameGot("PayCallback"));
        UAMain.pay("{\"price\":6}");
        assertEquals(List.of(), gameGot("PayCallback"));
    }

    @Test
    public void deviceIdsAnswerWithoutPhonePermission() {
        String uuid = UAMain.getUUID();
        // Parsing and printing back proves a canonical UUID; the second call must return the same
        // one.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, UAMain.getUUID());
        assertEquals(WebSettings.getDefaultUserAgent(activity), UAMain.getWebViewUserAgent());
        // The test grants no phone permission, so IMEI is empty; the Android id and MAC calls need
        // only return.
        assertEquals("", UAMain.getIMEI());
        UAMain.getAndroidId();
        UAMain.getMac();
    }

    @Test
    public void bridgeCheckReturnsItsArgument() {
        assertEquals("s", new UAMain().TestFunc("s"));
    }
}
