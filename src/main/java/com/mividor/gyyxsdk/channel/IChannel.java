package com.mividor.gyyxsdk.channel;

import org.json.JSONObject;

/**
 * A channel's account calls, made by UAMain on the UI thread.
 */
public interface IChannel {
    void login(JSONObject loginInfo);

    void logout();

    void exit();

    void upUserInfo(JSONObject userInfo);

    /**
     * UAMain passes the "status" field of the game's JSON here.
     */
    void lifeCycle(int status);
}
