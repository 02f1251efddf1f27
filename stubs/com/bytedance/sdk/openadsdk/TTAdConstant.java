package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants (the ad service is not rebuilt here).
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
