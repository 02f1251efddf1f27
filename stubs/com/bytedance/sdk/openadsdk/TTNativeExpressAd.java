package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's template ad (the ad service is not rebuilt here): render answers with
 * its placeholder view; an interstitial is shown in a dialog.
 */
public class TTNativeExpressAd extends PlainAd {
    private final float mWidth;
    private final float mHeight;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(View view, float width, float height) {
        super(view);
        mWidth = width;
        mHeight = height;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /** The plain ads offer no dislike menu. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        post(() -> mListener.onRenderSuccess(mView, mWidth, mHeight), 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        showInDialog(activity, () -> mListener.onAdShow(mView, getInteractionType()), () -> {
            if (mListener instanceof AdInteractionListener) {
                ((AdInteractionListener) mListener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }
}
