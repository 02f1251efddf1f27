package com.mividor.gyyxsdk.channel;

import org.json.JSONObject;

/**
 * A pay channel: UAMain.pay hands it the order, and calls pay on the UI thread when initParams
 * accepts it.
 */
public interface IPay {
    /**
     * Returning false stops UAMain from calling pay for this order.
     */
    boolean initParams(JSONObject payInfo);

    void pay();
}
