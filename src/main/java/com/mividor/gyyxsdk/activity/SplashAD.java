/*
 * Shows a splash ad over the Unity view, then tells Unity to continue into the game. init creates
 * the TTAdNative and, on the UI thread, inflates a layout, adds it to the UnityPlayer and finds
 * the ad container. loadSplashAd makes the container visible and requests an ad with a 3000 ms
 * limit. An error, a timeout, a missing splash view, a skip or the end of the countdown each lead
 * to goToGame, which sends "SplashGoToGame" with "True" to Unity and then hides and empties the
 * container. Because the container is found inside a posted Runnable, init must be called before
 * loadSplashAd.
 */
package com.mividor.gyyxsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mividor.gyyxsdk.TTAdManagerHolder;
import com.mividor.gyyxsdk.UAMain;
import com.mividor.gyyxsdk.androidsdk.R;
import com.unity3d.player.UnityPlayer;

/**
 * 开屏广告
 */
public class SplashAD {
    /**
     * View group that receives the inflated splash layout.
     */
    private UnityPlayer mUnityPlayer=null;
    private Activity mActivity=null;
    private Context mContext=null;
    private TTAdNative mTTAdNative;
    /**
     * Milliseconds passed to loadSplashAd; when no ad arrives within that time, onTimeout runs.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private RelativeLayout mSplashContainer;
    private boolean mHasLoaded;
    //提示已关闭，不显示任何内容
    public void TToast(Context context, String s) {
        // Ignores both arguments and posts an empty Runnable.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void init(Activity activity, Context context,UnityPlayer unityPlayer) {
        mActivity=activity;
        mContext=context;
        mUnityPlayer=unityPlayer;
        // Layout inflation and findViewById run on the UI thread, so mSplashContainer is set
        // asynchronously after init returns.
        if (mActivity!=null&&mContext!=null&&mUnityPlayer!=null){
            // Runs before the UI post, so mTTAdNative is ready as soon as init returns.
            InitSplash();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View splashView = LayoutInflater.from(mActivity).inflate(R.layout.activity_splash_express, null);
                    mUnityPlayer.addView(splashView);
                    //布局已添加到UnityPlayer中，从Activity中查找广告容器
                    mSplashContainer = mActivity.findViewById(R.id.express_splash);
                    // Only logs; a null container makes later setVisibility or addView calls throw
                    // NullPointerException.
                    if (mSplashContainer==null){
                        UAMain.unityLog("mExpressContainer的数据为空");
                    }else {
                        UAMain.unityLog("mExpressContainer的数据不为空");
                    }
                }
            });
        }else {
            // Nothing is created on this path, so a later loadSplashAd throws NullPointerException
            // on mActivity or mTTAdNative.
            UAMain.unityLog("插屏广告初始化时mActivity或者context和unityPlayer为空");
        }

    }

    public void InitSplash() {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
    }

    //网络请求拿到广告数据,   开屏广告
    public void loadSplashAd(String codeId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown before the request so the container covers the game while the ad loads.
                mSplashContainer.setVisibility(View.VISIBLE);
            }
        });
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //调用广告请求接口
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Error and timeout both skip the ad and go straight to the game.
                mHasLoaded = true;
                TToast(mActivity, message);
                goToGame();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                TToast(mActivity, "开屏广告加载超时");
                goToGame();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                TToast(mActivity, "开屏广告请求成功");
                mHasLoaded = true;
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();
                //把SplashView 添加到ViewGroup中
                if (splashView != null) {
                    // The ad view goes into the container that init found.
                    mSplashContainer.addView(splashView);
                } else {
                    // Without a view the game starts at once, but the listeners below are still
                    // attached to the ad.
                    goToGame();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        TToast(mActivity, "开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TToast(mActivity, "开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        TToast(mActivity, "开屏广告跳过");
                        // Skipping and the countdown ending both close the splash the same way.
                        goToGame();
                    }

                    @Override
                    public void onAdTimeOver() {
                        TToast(mActivity, "开屏广告倒计时结束");
                        goToGame();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener latch, so "下载中..." is posted once per ad rather than on
                        // every progress callback.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                TToast(mActivity, "下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast(mActivity, "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast(mActivity, "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

        }, AD_TIME_OUT);
    }

    /**
     * Unity is notified first; the container is hidden afterwards, when the UI thread runs the
     * posted Runnable.
     */
    private void goToGame() {
        //跳转到游戏
        UAMain.callUnity("AndroidSDKListener","SplashGoToGame","True");
        closeSplash();
    }

    /**
     * Hides the container and removes the ad view from it.
     */
    protected void closeSplash(){
        // Android views may only be changed on the UI thread. removeAllViews drops the ad view,
        // while the inflated layout stays in the UnityPlayer, hidden, for the next loadSplashAd.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSplashContainer.setVisibility(View.GONE);
                mSplashContainer.removeAllViews();
            }
        });

    }
 
}
