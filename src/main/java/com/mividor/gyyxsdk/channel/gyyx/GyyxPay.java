package com.mividor.gyyxsdk.channel.gyyx;

import com.mividor.gyyxsdk.UAMain;
import com.mividor.gyyxsdk.channel.IPay;

import org.json.JSONObject;

/**
 * Pay of the "gyyx" channel. Billing is a service not rebuilt here: this stand-in keeps the order
 * and always answers unpaid.
 */
public class GyyxPay implements IPay {
    private JSONObject mPayInfo;

    @Override
    public boolean initParams(JSONObject payInfo) {
        mPayInfo = payInfo;
        // Accepts every order, including one without a price.
        return true;
    }

    @Override
    public void pay() {
        UAMain.unityLog("pay:" + mPayInfo);
        // The game always gets -1, unpaid.
        UAMain.callUnity("AndroidSDKListener", "PayCallback", "-1");
    }
}
