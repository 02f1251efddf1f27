package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's dislike menu (the ad service is not rebuilt here).
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
