package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's interstitial (the ad service is not rebuilt here): shown in a dialog.
 */
public class TTInteractionAd extends PlainAd {
    private AdInteractionListener mListener;

    TTInteractionAd(View view) {
        super(view);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        showInDialog(activity, mListener::onAdShow, mListener::onAdDismiss);
    }
}
