package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad request (the ad service is not rebuilt here). The plain service
 * reads only the slot id, the reward, and the sizes its placeholders take.
 */
public class AdSlot {
    String mCodeId;
    int mImageWidth;
    int mImageHeight;
    String mRewardName;
    int mRewardAmount;
    float mExpressViewWidth;
    float mExpressViewHeight;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImageWidth = width;
            mSlot.mImageHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        /** In dp; a height of 0 lets the ad take its own height. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewWidth = width;
            mSlot.mExpressViewHeight = height;
            return this;
        }

        /**
         * This stub drops this and the four setters below; the SDK's AdSlot keeps them.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
