package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in: what the plain ads of the stand-in ad service share (the ad service is not rebuilt
 * here). Their view is a solid-coloured placeholder; they download nothing.
 */
class PlainAd {
    final View mView;

    PlainAd(View view) {
        mView = view;
    }

    /** Answers reach the main looper later, as a network SDK's do. */
    static void post(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }

    /** Not a download ad: a plain ad opens nothing. */
    public int getInteractionType() {
        return 0;
    }

    /**
     * Drops the listener; the SDK reports app downloads through it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    void showInDialog(Activity activity, Runnable onShow, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        onShow.run();
    }
}
