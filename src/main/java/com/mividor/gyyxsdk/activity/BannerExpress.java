/*
 * Loads banner template ads through the openadsdk library and shows them in a container laid over
 * the Unity player. init must run first: it stores the activity, creates the TTAdNative, and on
 * the UI thread adds the layout to the Unity player, looks up mExpressContainer, sets window flags
 * and requests permissions. loadExpressAd makes the container visible and requests one ad; the
 * load callback destroys the earlier ad, binds listeners and renders, and a successful render puts
 * the ad view into the container. closeBanner, also reached from the dislike dialog, hides the
 * container and destroys the current ad.
 */
package com.mividor.gyyxsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mividor.gyyxsdk.TTAdManagerHolder;
import com.mividor.gyyxsdk.UAMain;
import com.mividor.gyyxsdk.androidsdk.R;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class BannerExpress {
    private EditText mEtWidth;//宽度
    private EditText mEtHeight;//高度

    /**
     * Created in init only when all three arguments are non-null; loadExpressAd calls it without a
     * check, so it needs a successful init first.
     */
    private TTAdNative mTTAdNative;

    private FrameLayout mFrameLayout;
    private Activity mActivity = null;
    private Context mContext = null;
    private UnityPlayer mUnityPlayer;
    private boolean IsLoadedAD = false;
    private String ADCode;

    /**
     * 展示的ad
     */
    private TTNativeExpressAd mTTAd;

    private long startTime = 0;

    /**
     * Shared by every ad this instance loads and never reset here, so the downloading notice is
     * sent at most once per instance.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * 渲染的ADView
     */
    private RelativeLayout mExpressContainer;
    /**
     * Queues a runnable with an empty body on the UI thread; neither argument is read. It
     * dereferences mActivity, so it also depends on init having stored an activity.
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
     * @param unityPlayer
     */
    public void init(Activity activity,Context context,UnityPlayer unityPlayer){
        this.mActivity = activity;
        this.mContext = context;
        this.mUnityPlayer = unityPlayer;
        // The activity is needed for the ad native and the UI thread, and the player to host the
        // inflated layout. If any is null only a log is written and mTTAdNative stays null.
        if(mActivity!=null&&context!=null&&unityPlayer!=null){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View rootView = LayoutInflater.from(mActivity).inflate(R.layout.activity_native_express,null);
                    mUnityPlayer.addView(rootView);
                    // The lookup goes through the activity's window rather than rootView, so it
                    // finds the container only once the Unity player that now holds rootView is
                    // part of that window.
                    mExpressContainer = mActivity.findViewById(R.id.express_container);
                    if(mExpressContainer==null)
                        UAMain.unityLog("mExpressContainer的数据为空");
                    else
                        UAMain.unityLog("mExpressContainer的数据不为空");
                    InitBannerExpress();
                }
            });
        }else {
            UAMain.unityLog("插屏广告初始化时mActivity或者context和unityPlayer为空");
        }

    }

    public void InitBannerExpress() {
        UAMain.unityLog("初始化banner广告");
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity);
    }

    /**
     * 拉取express类型广告
     */
    public void loadExpressAd(String ADCode) {
        this.ADCode = ADCode;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Undoes the GONE set by closeBanner, so a banner loaded after closing can be seen
                // again.
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
        float expressViewWidth = 350;
        float expressViewHeight = 0;

        try {
            expressViewWidth = Float.parseFloat(mEtWidth.getText().toString());
            expressViewHeight = Float.parseFloat(mEtHeight.getText().toString());
        } catch (Exception e) {
            // Defaults are 350 wide and 0 high. The catch covers a null field as well as bad text,
            // and a width that already parsed is kept: texts "320" and "abc" give 320 by 0, while
            // a null mEtWidth gives 350 by 0.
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

        //调用loadBannerExpressAd异步加载广告
        mTTAdNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 当请求广告出错时调用
             * @param code
             * @param message
             */
            @Override
            public void onError(int code, String message) {
                // A load error only reaches TToast; the container stays visible and the current
                // ad, if any, is kept.
                TToast(mActivity, "load error : " + code + ", " + message);
            }

            /**
             * 当请求广告成功后，返回广告对象。如果是模板广告，需要调用ad.render()进行渲染,在render成功回调renderSuccess里才能接广告展示出来。
             * @param ads
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the current ad and the container unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Listeners are bound before render() so that the render result reaches them. Each
                // load destroys the ad that it replaces.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // The slot asks for one ad, so only the first element is used.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // Rendering is asynchronous; its result arrives in onRenderSuccess or onRenderFail
                // of the listener bound above.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                TToast(mContext, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                TToast(mContext, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                TToast(mContext, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                TToast(mContext, "渲染成功");
                // The new banner takes the place of any earlier one.
                mExpressContainer.removeAllViews();
                // view is the rendered banner; the container holding it was made visible by
                // loadExpressAd.
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Only download-type ads get a download listener; other ads return here with just the
        // interaction and dislike callbacks set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast(mActivity, "点击开始下载 Toast.LENGTH_LONG");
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
                TToast(mActivity, "安装完成，点击图片打开Toast.LENGTH_LONG");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast(mActivity, "点击安装Toast.LENGTH_LONG");
            }
        });
    }

    /**
     * Registers the default dislike dialog on mActivity; choosing a reason closes the banner,
     * while cancelling only reports to TToast.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                TToast(mActivity, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                closeBanner();
            }

            @Override
            public void onCancel() {
                TToast(mActivity, "点击取消 ");
            }
        });

    }

    /**
     * 隐藏banner窗口
     */
    public void closeBanner() {
        // The container is set only by init's UI-thread runnable, so before that runs, or without
        // init, closing does nothing, not even destroying the ad.
        if(mExpressContainer==null)
            return;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.GONE);
            }
        });
        // The ad is destroyed right away on the calling thread, while hiding the container waits
        // for the UI thread.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
