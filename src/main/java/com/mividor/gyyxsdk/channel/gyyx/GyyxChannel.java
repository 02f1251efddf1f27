package com.mividor.gyyxsdk.channel.gyyx;

import com.mividor.gyyxsdk.UAMain;
import com.mividor.gyyxsdk.channel.IChannel;

import org.json.JSONObject;

/**
 * The "gyyx" channel. The gyyx platform's account SDK, a sign-in service, is not part of this
 * project, so the channel answers the game itself.
 */
public class GyyxChannel implements IChannel {
    @Override
    public void login(JSONObject loginInfo) {
        // The game gets its own login JSON back as the login result.
        UAMain.callUnity("AndroidSDKListener", "LoginCallback", loginInfo.toString());
    }

    @Override
    public void logout() {
        UAMain.callUnity("AndroidSDKListener", "LogoutCallback", "0");
    }

    @Override
    public void exit() {
        UAMain.callUnity("AndroidSDKListener", "ExitCallback", "0");
    }

    @Override
    public void upUserInfo(JSONObject userInfo) {
        // Only logged to the game; no account service receives it.
        UAMain.unityLog("upUserInfo:" + userInfo);
    }

    @Override
    public void lifeCycle(int status) {
        UAMain.unityLog("lifeCycle:" + status);
    }
}
