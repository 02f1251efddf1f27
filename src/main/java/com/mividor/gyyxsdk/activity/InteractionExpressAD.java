/*
 * Loads a template interstitial ad through the openadsdk library, renders it and shows it over
 * mActivity, then tells Unity when it is closed. init must succeed first, since it creates the
 * TTAdNative through InitInteractionExpressAD. loadExpressAd requests one ad; the load callback
 * calls onDestroy on the previous ad, binds listeners and calls render, and only onRenderSuccess
 * calls showInteractionExpressAd. mTTAd and startTime are shared between the load callback, the
 * listeners and onDestroy.
 */
package com.mividor.gyyxsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mividor.gyyxsdk.TTAdManagerHolder;
import com.mividor.gyyxsdk.UAMain;

import java.util.List;

public class InteractionExpressAD {
    private EditText mEtWidth;//宽度
    private EditText mEtHeight;//高度

    private TTAdDislike mTTAdDislike;
    private TTAdNative mTTAdNative;
    private Activity mActivity = null;
    private Context mContext = null;
    private boolean IsLoadedAD = false;
    private String ADCode;

    /**
     * 展示的ad
     */
    private TTNativeExpressAd mTTAd;

    private long startTime = 0;

    /**
     * Shared across all loads and never reset here, so the downloading notice is sent at most once
     * per instance.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Queues a runnable with an empty body on the UI thread; neither argument is read, and
     * mActivity must already be set.
     */
    public void TToast(Context context, String str) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 初始化广告sdk
     *
     * @param activity
     * @param context
     */
    public void init(Activity activity,Context context){
        this.mActivity = activity;
        this.mContext = context;
        // On a null argument only a log is written; mTTAdNative stays null and loadExpressAd uses
        // it without a check.
        if(mActivity!=null&&context!=null){
            this.InitInteractionExpressAD();
        }else{
            UAMain.unityLog("插屏广告初始化时mActivity或者context为空");
        }

    }


    public void InitInteractionExpressAD() {
        //获取TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        //获取权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity);
    }

    /**
     * 拉取express类型广告
     */
    public void loadExpressAd(String ADCode) {
        this.ADCode = ADCode;
        float expressViewWidth = 350;
        float expressViewHeight = 0;

        try {
            expressViewWidth = Float.parseFloat(mEtWidth.getText().toString());
            expressViewHeight = Float.parseFloat(mEtHeight.getText().toString());
        } catch (Exception e) {
            // Fallback size is 350 by 0. The catch also covers null fields; if only the height
            // text fails, say "300" and "x", the parsed width 300 is kept and the height becomes
            // 0.
            expressViewHeight = 0;
        }

        //创建广告请求参数
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(ADCode) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640,320)
                .build();

        //调用loadInteractionExpressAd异步加载广告
        mTTAdNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 当请求广告出错时调用
             * @param code
             * @param message
             */
            @Override
            public void onError(int code, String message) {
                TToast(mActivity, "load error : " + code + ", " + message);

            }

            /**
             * 当请求广告成功后，返回广告对象。如果是模板广告，需要调用ad.render()进行渲染,在render成功回调renderSuccess里才能接广告展示出来。
             * @param ads
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result keeps the current ad.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Destroys the ad that this one replaces.
                onDestroy();
                // Only the first ad is used, matching setAdCount(1).
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Taken just before render so the render callbacks can log how long rendering
                // took.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Besides the notice, dismissal calls UAMain.callUnity with AndroidSDKListener,
                // CloseInteractionExpressAD and "True"; this is the only event here that reaches
                // the game.
                TToast(mActivity, "广告关闭");
                //通知Unity广告已经关闭
                UAMain.callUnity("AndroidSDKListener", "CloseInteractionExpressAD", "True");
            }

            @Override
            public void onAdClicked(View view, int type) {
                TToast(mActivity, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast(mActivity, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs milliseconds since startTime: with startTime 1000 and a callback at 1250
                // the line reads render fail:250.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                TToast(mActivity, msg + " code:" + code);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                TToast(mActivity, "渲染成功");

                // The ad is shown only after a successful render; a failed render shows nothing
                // and sends nothing to Unity.
                ad.showInteractionExpressAd(mActivity);
            }
        });
        // Only download-type ads get a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast(mActivity, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast(mActivity, "下载中，点击暂停 Toast.LENGTH_LONG");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast(mActivity, "下载暂停，点击继续 Toast.LENGTH_LONG");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast(mActivity, "下载失败，点击重新下载 Toast.LENGTH_LONG");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast(mActivity, "安装完成，点击图片打开, Toast.LENGTH_LONG");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast(mActivity, "点击安装, Toast.LENGTH_LON");
            }
        });
    }



    /**
     * Public, so the host can also call it; mTTAd keeps pointing to the destroyed ad afterwards.
     */
    public void onDestroy() {
        // Destroys the current ad (each load destroys the one it replaces), and does nothing if no
        // ad has loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


}
