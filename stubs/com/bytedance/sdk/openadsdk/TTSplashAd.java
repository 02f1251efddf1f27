package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad (the ad service is not rebuilt here): once its view is
 * shown it answers onAdShow, and onAdTimeOver when its countdown ends.
 */
public class TTSplashAd extends PlainAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private AdInteractionListener mListener;

    TTSplashAd(View view) {
        super(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                post(() -> mListener.onAdShow(v, getInteractionType()), 0);
                post(() -> mListener.onAdTimeOver(), COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
