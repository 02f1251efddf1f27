/*
 * Loads make no network request, unlike the real ad client, which asks the ad service; the answer
 * is posted with zero delay, so it runs only once a test idles the main looper. Express
 * placeholders get their pixel size from the slot's dp size times the screen density.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stand-in for the ad SDK's ad client (the ad service is not rebuilt here). Each load answers on
 * the main looper: an empty slot id with onError, any other with a plain ad whose view is a
 * solid-coloured placeholder naming its kind.
 */
public class TTAdNative {
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.mRewardAmount, slot.mRewardName));
            listener.onRewardVideoCached();
        });
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        answer(slot, listener::onError, () -> listener.onInteractionAdLoad(new TTInteractionAd(
                placeholder("interstitial", 0xFF2E7D32, slot.mImageWidth, slot.mImageHeight))));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "interstitial", 0xFF6A1B9A);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "banner", 0xFF1565C0);
    }

    /** Answers at once, so the timeout never passes. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(placeholder(
                "splash", 0xFFE65100, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))));
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, String kind, int color) {
        answer(slot, listener::onError, () -> {
            float density = mContext.getResources().getDisplayMetrics().density;
            View view = placeholder(kind, color, toPixels(slot.mExpressViewWidth, density),
                    toPixels(slot.mExpressViewHeight, density));
            List<TTNativeExpressAd> ads = Collections.singletonList(
                    new TTNativeExpressAd(view, slot.mExpressViewWidth, slot.mExpressViewHeight));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private static void answer(AdSlot slot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(slot.mCodeId)) {
                onError.accept(-1, "empty slot id");
            } else {
                onLoad.run();
            }
        }, 0);
    }

    /** dp to pixels; 0 lets the view take its own size. */
    private static int toPixels(float dp, float density) {
        return dp > 0 ? Math.round(dp * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private View placeholder(String kind, int color, int width, int height) {
        TextView view = new TextView(mContext);
        view.setText(kind + " ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
