package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's rewarded video (the ad service is not rebuilt here): showing it plays
 * it through at once and grants the slot's reward.
 */
public class TTRewardVideoAd extends PlainAd {
    private final int mRewardAmount;
    private final String mRewardName;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(int rewardAmount, String rewardName) {
        super(null);
        mRewardAmount = rewardAmount;
        mRewardName = rewardName;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Calls back at once; the SDK plays the video first.
     */
    public void showRewardVideoAd(Activity activity) {
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(true, mRewardAmount, mRewardName);
        mListener.onAdClose();
    }
}
