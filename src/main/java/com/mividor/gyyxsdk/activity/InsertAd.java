/*
 * Requests one interstitial ad through the openadsdk library and shows it as soon as it loads.
 * init stores the activity and context and, when both are non-null, calls InitInsertAd to create
 * the TTAdNative and request permissions; loadInteractionAd needs that to have happened. On load
 * the interaction listener, and for download-type ads a download listener, are set before the ad
 * is shown, and every callback only passes a message to TToast.
 */
package com.mividor.gyyxsdk.activity;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.mividor.gyyxsdk.TTAdManagerHolder;
import com.mividor.gyyxsdk.UAMain;

public class InsertAd {
    private TTAdNative mTTAdNative;

    private Activity mActivity = null;
    private Context mContext = null;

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

        // If either is null only a log is written and mTTAdNative stays null, which
        // loadInteractionAd dereferences without a check.
        if(mActivity!=null&&context!=null){
            InitInsertAd();
        }else {
            UAMain.unityLog("插屏广告初始化时mActivity或者context为空");
        }

    }

    /**
     * Public, so it can be called again to replace the TTAdNative; it reads mActivity, which init
     * must have set.
     */
    public void InitInsertAd() {
        //获取TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        //获取权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity);
    }

    public void loadInteractionAd(String codeId) {
        // Unlike the template ads, this slot sets no ad count or express size, only a 600 by 600
        // image size.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();


        mTTAdNative.loadInteractionAd(slot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast(mActivity, "code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // The ad is passed straight in, not kept in a field, so this class holds no
                // reference to it after the callback.
                TToast(mActivity, "type:  " + ad.getInteractionType());
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        TToast(mActivity, "广告被点击");
                    }

                    @Override
                    public void onAdShow() {
                        TToast(mActivity, "广告被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        // Dismissal is only reported to TToast; nothing is sent to Unity.
                        TToast(mActivity, "广告消失");
                    }
                });
                //下载类广告设置下载监听
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            TToast(mActivity, "点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast(mActivity, "下载中");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast(mActivity, "下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast(mActivity, "下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            TToast(mActivity, "下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            TToast(mActivity, "安装完成");
                        }
                    });
                }
                // Shown only after the listeners are set, so the show and click callbacks reach
                // them.
                ad.showInteractionAd(mActivity);
            }
        });
    }



}
