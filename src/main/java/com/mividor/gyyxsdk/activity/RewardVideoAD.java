/*
 * Wraps the rewarded-video ad SDK for a Unity game. init stores the activity and context and
 * creates the TTAdNative; LoadHorizontalAD or LoadVerticalAD then requests an ad, and the loaded
 * ad is kept in mttRewardVideoAd with interaction and download listeners attached. ShowVedio plays
 * that ad on the UI thread and clears the field, so each loaded ad plays at most once. Playback
 * events for show, complete, error and skip go to Unity through UAMain.callUnity on the
 * "AndroidSDKListener" object. init must run first, because every other method dereferences
 * mActivity or mTTAdNative.
 */
package com.mividor.gyyxsdk.activity;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mividor.gyyxsdk.TTAdManagerHolder;
import com.mividor.gyyxsdk.UAMain;

/**
 * 激励广告
 */
public class RewardVideoAD {
    /**
     * Null until init; ShowVedio, TToast and the listeners all post through it, so calling them
     * earlier throws NullPointerException.
     */
    private Activity mActivity = null;
    private Context mContext = null;
    //激励视频广告，加载广告与展示广告是两个接口。
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set only by initAdSDK; loadAd dereferences it without a check.
     */
    private TTAdNative mTTAdNative;
    /**
     * Latch so the download-active message is posted once per download; onIdle resets it, and it
     * is shared by every ad this instance loads.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Both fields must be assigned before initAdSDK, which reads mContext and mActivity.
     */
    public void init(Activity activity,Context context) {
        mActivity = activity;
        mContext = context;
        initAdSDK();

    }

    public void initAdSDK() {
        // 初始化视频 SDK
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // Permissions use the stored context, while the ad native below is created from the
        // activity's application context.
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());
    }

    //横屏视频
    public void LoadHorizontalAD(String codeId) {
        // Orientation 2 is passed to loadAd for landscape.
        loadAd(codeId, 2);
    }

    //网络请求拿到广告数据,垂直视频  加载激励视频广告
    public void LoadVerticalAD(String codeId) {
        // Orientation 1 is passed to loadAd for portrait.
        loadAd(codeId, 1);
    }

    //展示广告
    public void ShowVedio() {
        // The field is checked inside the Runnable, so what counts is its value when the UI thread
        // runs it, not when ShowVedio was called.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    TToast(mActivity, "加载成功显示");
                    mttRewardVideoAd.showRewardVideoAd(mActivity);
                    TToast(mActivity, "显示调用完成");
                    // Clearing it means a second ShowVedio without a new load reaches the else
                    // branch.
                    mttRewardVideoAd = null;
                } else {
                    TToast(mActivity, "请先加载广告");
                }
            }
        });
    }

    //提示已关闭，不显示任何内容
    public void TToast(Context context, String s) {
        // Both arguments are ignored; the posted Runnable is empty.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    private void loadAd(String codeId, int orientation) { //1  竖屏广告   2  横屏广告
        //设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("15592")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //设置广告方向
                .build();
        // The request is asynchronous; the ad arrives only in onRewardVideoAdLoad, and load errors
        // reach only TToast, not Unity.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast(mActivity, message);
            }

            @Override
            public void onRewardVideoCached() {
                TToast(mActivity, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                TToast(mActivity, "rewardVideoAd loaded");
                // A newer load replaces any ad that was loaded but not yet shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        TToast(mActivity, "rewardVideoAd show");
                        // Arguments are the Unity object, its method and an empty message.
                        UAMain.callUnity("AndroidSDKListener", "VideoShowSuccess", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        TToast(mActivity, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        TToast(mActivity, "rewardVideoAd close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        TToast(mActivity, "rewardVideoAd complete");
                        //通知Unity视频已播放完成
                        UAMain.callUnity("AndroidSDKListener", "VideoComplete", "");
                    }

                    @Override
                    public void onVideoError() {
                        TToast(mActivity, "rewardVideoAd error");
                        UAMain.callUnity("AndroidSDKListener", "VideoError", "");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The verification result reaches only TToast; Unity gets no reward event
                        // from this callback.
                        TToast(mActivity, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        //通知Unity视频被跳过
                        UAMain.callUnity("AndroidSDKListener", "SkippedVideo", "");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // With totalBytes 1000 and currBytes 200, then 500, only the first call
                        // posts the message.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast(mActivity, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast(mActivity, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast(mActivity, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        TToast(mActivity, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        TToast(mActivity, "安装完成，点击下载区域打开");
                    }
                });
            }

        });
    }

}
