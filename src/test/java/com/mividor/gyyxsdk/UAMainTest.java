package com.mividor.gyyxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.mividor.gyyxsdk.androidsdk.R;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
}
