/*
 * Bridges a Unity game to Android: Unity calls these static methods, and results go back through
 * UnityPlayer.UnitySendMessage, mostly to the AndroidSDKListener object. init must run first,
 * since it fills the static activity, context, channel and ad wrapper fields that most other
 * methods read. Login, logout, exit, user info, lifecycle and payment requests are parsed from
 * JSON and handed to the channel or a pay object on the UI thread. An APK download runs on a
 * worker thread that reports progress and completion through a main-thread Handler, which then
 * starts installation. The remaining methods read device identifiers or the WebView user agent, or
 * restart the process.
 */
package com.mividor.gyyxsdk;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.mividor.gyyxsdk.activity.BannerExpress;
import com.mividor.gyyxsdk.activity.InsertAd;
import com.mividor.gyyxsdk.activity.InteractionExpressAD;
import com.mividor.gyyxsdk.activity.RewardVideoAD;
import com.mividor.gyyxsdk.activity.SplashAD;
import com.mividor.gyyxsdk.channel.IChannel;
import com.mividor.gyyxsdk.channel.IPay;
import com.mividor.gyyxsdk.channel.gyyx.GyyxChannel;
import com.mividor.gyyxsdk.channel.gyyx.GyyxPay;
import com.umeng.commonsdk.UMU3DCommonSDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UAMain {

    /**
     * Cached result of getUUID; stays null until its first call and then holds the same string for
     * the rest of the process.
     */
    private static String uniqueId;
    /**
     * Set by init; the activity is used for UI-thread posting, dialogs and starting intents, while
     * unityContext holds the application context for system services and resources.
     */
    private static UnityPlayerActivity unityActivity;
    private static Context unityContext;

    public static UnityPlayer unityPlayer;
    /**
     * Chosen in init from the channel name; login, logout, exit, upUserInfo and lifeCycle all
     * delegate to it.
     */
    private static IChannel channel;
    private static AlertDialog.Builder alert;

    /**
     * Last reported download percentage, written by downloadApkThread and read by the Handler when
     * a DOWNLOAD message is handled, so Unity gets the value current at that moment rather than
     * one value per message.
     */
    private static int m_progress;
    private static String m_url;
    /**
     * m_savePath is set only by downloadApkThread; InstallApk combines it with m_saveName to find
     * the APK.
     */
    private static String m_saveName;
    private static String m_savePath;
    /**
     * Message codes for m_downloadHandler: DOWNLOAD forwards m_progress to Unity, and
     * DOWNLOAD_FINISH starts installation.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Created in RunDownloadGame on the UI thread, so its messages are handled on the main looper
     * even though the download thread sends them.
     */
    @SuppressLint("HandlerLeak")
    private static Handler m_downloadHandler;
    private static WebView webview;
    /**
     * Empty until getWebViewUserAgent fills it; the empty string means the agent has not been
     * looked up yet.
     */
    private static String webviewUserAgent = "";

    //广告类
    private static RewardVideoAD rewardVideoAD;
    private static InsertAd insertAd;
    private static InteractionExpressAD interactionExpressAD;
    private static BannerExpress bannerExpress;
    private static SplashAD splashAD;


    /**
     * Builds the full permission name from the enum constant, e.g. READ_PHONE_STATE becomes
     * android.permission.READ_PHONE_STATE, and checks whether this process or its caller holds it.
     */
    private static boolean checkPermission(Context context, permission per) {

        return context.checkCallingOrSelfPermission("android.permission." + per.toString()) ==

                PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Constant names must match the Android permission suffixes exactly, because checkPermission
     * builds the permission string from toString().
     */
    private enum permission {

        READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE,

    }

    /**
     * Must run before any other bridge method; context has to be the UnityPlayerActivity itself,
     * or the cast below throws ClassCastException.
     */
    public static void init(Context context,String channelName,UnityPlayer unityPlayer) {
        unityContext = context.getApplicationContext();
        unityActivity = (UnityPlayerActivity) context;
        UAMain.unityPlayer = unityPlayer;

        if (UAMain.unityPlayer != null)
            unityLog("init unity player!!");

        // Only gyyx is recognised; any other channel name aborts initialisation with a
        // RuntimeException before analytics or ads are set up.
        switch (channelName) {
            case "gyyx":
                channel = new GyyxChannel();
                break;
            default:
                throw new RuntimeException("未知渠道!");
        }

        //友盟统计初始化
        UMU3DCommonSDK.init(unityContext, "YOUR_UMENG_APPKEY",
                "Umeng", 1, "");

        // The ad wrappers are all created below; the load, show and close methods further down
        // dereference these fields, so they require init to have completed first.
        TTAdManagerHolder.init(unityContext);

        // 必须动态加载权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(unityContext);
        //快速初始化
        rewardVideoAD = new RewardVideoAD();
        rewardVideoAD.init(unityActivity,unityContext);

        insertAd = new InsertAd();
        insertAd.init(unityActivity, unityContext);

        interactionExpressAD = new InteractionExpressAD();
        interactionExpressAD.init(unityActivity, unityContext);

        bannerExpress = new BannerExpress();
        bannerExpress.init(unityActivity, unityContext, unityPlayer);

        splashAD = new SplashAD();
        splashAD.init(unityActivity, unityContext, unityPlayer);

        Log.d("sdk", "init sdk!");
        // Tells Unity initialisation finished; this is reached only if no step above threw.
        callUnity("AndroidSDKListener", "InitCallback", "init ok!");
    }

    /**
     * Backslashes in the URL become forward slashes, e.g. a\b.apk becomes a/b.apk. The work is
     * posted to the UI thread so that the Handler created in RunDownloadGame binds to the main
     * looper.
     */
    public static void DownloadGame(String url, String saveName) {
        m_url = url.replace("\\", "/");
        m_saveName = saveName;
        Log.d("download", "download apk url=" + url);
        Runnable downloadApk_runnable = new Runnable() {
            public void run() {
                RunDownloadGame();
            }
        };
        unityActivity.runOnUiThread(downloadApk_runnable);
    }

    @SuppressLint("HandlerLeak")
    public static void RunDownloadGame() {
        m_downloadHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DOWNLOAD:
                        // Sends the latest percentage as a string, e.g. "42".
                        UnityPlayer.UnitySendMessage("AndroidSDKListener",
                                "DownloadGameProgressValueChangeCallback", String.valueOf(m_progress));
                        break;
                    case DOWNLOAD_FINISH:
                        InstallApk();
                        break;
                }
            }
        };
        new downloadApkThread().start();
    }

    /**
     * Looks for the file at m_savePath/m_saveName, so it relies on downloadApkThread having set
     * m_savePath in this process; if the file is missing it only logs to Unity.
     */
    public static void InstallApk() {
        File apkFile = new File(m_savePath, m_saveName);
        if (!apkFile.exists()) {
            unityLog("apkFile not exist!");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(FileProvider.getUriForFile(unityContext, unityContext.getPackageName() + ".fileProvider", apkFile), "application/vnd.android.package-archive");
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        }
        unityActivity.startActivity(i);
        // Reports 0 once the installer intent has been started, not when installation completes.
        UnityPlayer.UnitySendMessage("AndroidSDKListener", "InstallApkCallback", "0");
    }

    /**
     * Toasts must be shown from the UI thread, and Unity may call from its own thread, so the call
     * is posted there.
     */
    public static void showMessage(String msg) {
        Runnable r = new Runnable() {
            public void run() {
                Toast.makeText(unityContext, msg, Toast.LENGTH_LONG)
                        .show();
            }
        };
        unityActivity.runOnUiThread(r);
    }

    public static void showAlertView() {
        // The message is looked up by resource name at run time, so a string resource named
        // msgAlert must exist in the app package; the only button finishes the activity.
        int msgAlert = unityContext.getResources().getIdentifier(
                "msgAlert", "string",
                unityContext.getPackageName());
        alert = new AlertDialog.Builder(unityActivity).
                setTitle("弹出窗口").
                setMessage(msgAlert).
                setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unityActivity.finish();
                    }
                });
        Runnable r = new Runnable() {
            public void run() {
                alert.show();
            }
        };
        unityActivity.runOnUiThread(r);
    }

    /**
     * Calls within 500 ms of the last accepted call to login, logout, exit or upUserInfo are
     * silently dropped, because they share one throttle in UAUtil. The JSON is parsed on the
     * caller's thread; malformed input is only printed and the channel is never called.
     */
    public static void login(String loginInfo) {
        try {
            if (UAUtil.isClickAvaliable() == false)
                return;
            JSONObject info = new JSONObject(loginInfo);
            Runnable r = new Runnable() {
                public void run() {
                    channel.login(info);
                }
            };
            unityActivity.runOnUiThread(r);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Throttled together with login; the channel call itself runs on the UI thread.
     */
    public static void logout() {
        if (UAUtil.isClickAvaliable() == false)
            return;

        Runnable r = new Runnable() {
            public void run() {
                channel.logout();
            }
        };
        unityActivity.runOnUiThread(r);
    }

    public static void exit() {
        if (UAUtil.isClickAvaliable() == false)
            return;

        Runnable r = new Runnable() {
            public void run() {
                channel.exit();
            }
        };
        unityActivity.runOnUiThread(r);
    }

    /**
     * Same throttle and parsing rules as login.
     */
    public static void upUserInfo(String info) {
        try {
            if (UAUtil.isClickAvaliable() == false)
                return;
            JSONObject userInfo = new JSONObject(info);
            Runnable r = new Runnable() {
                public void run() {
                    channel.upUserInfo(userInfo);
                }
            };
            unityActivity.runOnUiThread(r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects JSON with an integer status field, e.g. {"status":1}; it is not throttled, and it is
     * skipped entirely when init has not yet set the activity.
     */
    public static void lifeCycle(String status) {
        try {
            JSONObject info = new JSONObject(status);
            int lifeStatus = info.getInt("status");
            if (unityActivity != null) {
                Runnable r = new Runnable() {
                    public void run() {
                        channel.lifeCycle(lifeStatus);
                    }
                };
                unityActivity.runOnUiThread(r);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel field picks the IPay implementation; pay() runs on the UI thread only if
     * initParams accepts the JSON.
     */
    public static void pay(String payInfo) {
        try {
            JSONObject payObj = new JSONObject(payInfo);
            String strPayChannel = payObj.getString("channel");
            final IPay dybSdkPayObj = getDybSdkPayObj(strPayChannel);
            if (dybSdkPayObj.initParams(payObj)) {
                Runnable r = new Runnable() {
                    public void run() {
                        dybSdkPayObj.pay();
                    }
                };
                unityActivity.runOnUiThread(r);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Computed once per process under the class lock, so concurrent first calls all receive the
     * same value.
     */
    public static String getUUID() {
        synchronized (UAMain.class) {
            if (uniqueId == null) {
                Context context = unityContext;
                String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceID = "";
                String simSerialNumber = "";
                try {
                    // Device ID and SIM serial are read only with READ_PHONE_STATE; otherwise they
                    // stay empty and the Android ID branches below decide.
                    if (UAMain.checkPermission(context, permission.READ_PHONE_STATE)) {
                        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        deviceID = "" + tm.getDeviceId();
                        simSerialNumber = "" + tm.getSimSerialNumber();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

                UUID deviceUuid;
                // Without usable telephony values, a random UUID is used when the Android ID is
                // empty, equals the rejected constant, or the SDK is above 26. Otherwise a
                // name-based UUID is built from the Android ID bytes, which stays the same across
                // runs. The random case yields a new value in every process because only the
                // static field caches it.
                if (TextUtils.isEmpty(deviceID) || TextUtils.isEmpty(simSerialNumber) || deviceID.equals("000000000000000")) {
                    if (TextUtils.isEmpty(androidID) || "9774d56d682e549c".equals(androidID) || Build.VERSION.SDK_INT > 26 /* Oreo */) {
                        deviceUuid = UUID.randomUUID();
                    } else {
                        deviceUuid = UUID.nameUUIDFromBytes(androidID.getBytes());
                    }
                } else {
                    // The high 64 bits are the Android ID hash, sign-extended. The low 64 bits put
                    // the device ID hash in the top 32 and the SIM hash in the bottom 32. The mask
                    // stops sign extension: a SIM hash of -1 adds 0x00000000FFFFFFFF instead of
                    // all ones, which would overwrite the device ID half.
                    long mostSigBits = androidID.hashCode();
                    long leastSigBits = (long) deviceID.hashCode() << 32;
                    leastSigBits = leastSigBits | (simSerialNumber.hashCode() & 0xFFFFFFFFL);

                    deviceUuid = new UUID(mostSigBits, leastSigBits);
                }
                uniqueId = deviceUuid.toString();
            }

            return uniqueId;
        }
    }

    public static String getWebViewUserAgent()
    {
        // Looked up only once; later calls return the cached string but still log it.
        if (webviewUserAgent.equals(""))
        {
            // Below API 19 the string comes from a temporary WebView's settings; from 19 on it
            // comes from the static default without creating a view.
            if(Build.VERSION.SDK_INT<19)
                webviewUserAgent = new WebView(UAMain.unityActivity).getSettings().getUserAgentString();
            else
                webviewUserAgent = WebSettings.getDefaultUserAgent(UAMain.unityActivity);
        }
        unityLog("User Agent:"+webviewUserAgent);
        return webviewUserAgent;
    }

    /**
     * Runs off the UI thread; every outcome ends with either a DOWNLOAD_FINISH message or a
     * DownloadGameCallback of -1 to Unity.
     */
    private static class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                String sdCardPath;
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // From API 28 the app-specific external files directory is used, otherwise the
                    // root of external storage; both get a Download subfolder.
                    if (Build.VERSION.SDK_INT >= 28)
                        sdCardPath = unityContext.getExternalFilesDir(null).getAbsolutePath() + "/";
                    else
                        sdCardPath = Environment.getExternalStorageDirectory() + "/";
                    m_savePath = sdCardPath + "Download";
                    File file = new File(m_savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(m_savePath, m_saveName);
                    // 是否已下载更新文件
                    if (apkFile.exists()) {
                        m_downloadHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        return;
                    } else {
                        // 输出临时下载文件
                        File tmpFile = new File(m_savePath, m_saveName + ".tmp");
                        unityLog(tmpFile.getAbsolutePath());
                        // Bytes kept from an earlier interrupted attempt become the resume offset;
                        // the .tmp suffix keeps a partial file from looking like the finished APK.
                        int downFileSize = (int) tmpFile.length();
                        URL url = new URL(m_url);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        //设置下载部分   bytes=5- 表示从指定字节与后面全部自己下载
                        conn.setRequestProperty("range", "bytes=" + downFileSize + "-");
                        conn.connect();
                        // A server that ignores the range sends the whole file, which then replaces the part.
                        if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
                            downFileSize = 0;
                        // The total size is the remaining length plus the resumed bytes. For
                        // example, 5000 bytes on disk and a 206 reply of 15000 bytes give 20000,
                        // and the first 1024-byte chunk then reports 6024/20000, or 30 percent.
                        int length = conn.getContentLength() + downFileSize;
                        InputStream is = conn.getInputStream();
                        unityLog("Connectlength:" + conn.getContentLength());
                        // Appends only when resuming; otherwise any old .tmp content is
                        // overwritten.
                        FileOutputStream fos = new FileOutputStream(tmpFile, downFileSize > 0);
                        byte[] buffer = new byte[1024];
                        int len;
                        int progress = 0;
                        m_progress = 0;
                        int sum = downFileSize;
                        // Sends 0 percent immediately, then another message only when the
                        // whole-number percentage rises, not once per buffer.
                        m_downloadHandler.sendEmptyMessage(DOWNLOAD);
                        while ((len = is.read(buffer)) > 0) {
                            sum += len;
                            progress = (int) ((float) sum / length * 100);
                            if (progress > m_progress) {
                                m_progress = progress;
                                m_downloadHandler.sendEmptyMessage(DOWNLOAD);
                            }
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                        is.close();
                        // Only after the whole body is written does the temporary file take the
                        // final name that InstallApk and the exists check above look for.
                        tmpFile.renameTo(apkFile);
                        unityLog("download Finish");
                        m_downloadHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                    }
                } else {
                    unityLog("Environment.getExternalStorageState() not equals Environment.MEDIA_MOUNTED");
                    UnityPlayer.UnitySendMessage("AndroidSDKListener", "DownloadGameCallback", "-1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                StackTraceElement[] t = e.getStackTrace();
                for (StackTraceElement s : t) {
                    unityLog("\tat " + s);
                }
                unityLog(e.toString());
                UnityPlayer.UnitySendMessage("AndroidSDKListener", "DownloadGameCallback", "-1");
            }
        }
    }

    /**
     * Maps the channel name from the pay JSON to an IPay; only gyyx is mapped, and any other name
     * yields null.
     */
    private static IPay getDybSdkPayObj(String payChannel) {
        IPay payObj = null;
        switch (payChannel) {
            case "gyyx":
                payObj = new GyyxPay();
                break;

        }
        return payObj;
    }

    public String TestFunc(String str) {
        return str;
    }



    /**
     * Each outgoing message names a target GameObject, a method on it, and one string argument.
     */
    public static void callUnity(String target, String functionName, String parameters) {
        UnityPlayer.UnitySendMessage(target, functionName, parameters);
    }

    /**
     * Routes log text to Unity's UnityLog handler on AndroidSDKListener rather than to logcat.
     */
    public static void unityLog(String info){
        callUnity("AndroidSDKListener","UnityLog",info);
    }

    /**
     * Each ad method forwards the callback string to the wrapper built in init and then logs it to
     * Unity.
     */
    public static void loadHorizontalAD(String callback) {
        rewardVideoAD.LoadHorizontalAD(callback);
        unityLog("加载横屏广告"+callback);
    }

    public static void loadVerticalAD(String callback) {
        rewardVideoAD.LoadVerticalAD(callback);
        unityLog("加载竖屏广告"+callback);
    }

    /**
     * The callback is only logged; ShowVedio receives no argument.
     */
    public static void showVedioAD(String callback){
        rewardVideoAD.ShowVedio();
        unityLog("显示视频广告"+callback);
    }

    public static void loadInteractionAD(String callback){
        insertAd.loadInteractionAd(callback);
        unityLog("加载插屏自渲染广告"+callback);

    }

    public static void loadInteractionExpressAD(String callback){
        interactionExpressAD.loadExpressAd(callback);
        unityLog("加载插屏模板广告"+callback);
    }

    public static void loadBannerExpressAD(String callback) {
        bannerExpress.loadExpressAd(callback);
        unityLog("加载Banner广告"+callback);
    }

    public static void closeBannerAD() {
        unityLog("通过UI界面按钮来关闭");
        bannerExpress.closeBanner();
    }

    public static void loadSplasAD(String callback){
        splashAD.loadSplashAd(callback);
        unityLog("加载开屏广告"+callback);
    }

    /**
     * Schedules the launch activity 10 ms ahead with AlarmManager, then ends the process with
     * System.exit so the alarm relaunches the app; FLAG_ONE_SHOT lets the PendingIntent fire only
     * once.
     */
    public static void restartApp()
    {
        Log.d("restartApp", "restartApp");
        //该方法的参数为该应用程序的包名
        Intent intent = unityContext.getPackageManager().getLaunchIntentForPackage(unityContext.getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(unityActivity, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) unityContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+10, restartIntent);
        System.exit(0);
    }

    /**
     * Needs READ_PHONE_STATE; on API 26 and above it returns the MEID and only logs the device ID
     * and IMEI. A null result or any exception, including SecurityException, gives an empty
     * string.
     */
    public static String getIMEI() {
        try {
            String imie="";
            Context context = unityContext;
            if (checkPermission(context, permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                    imie= tm.getMeid();
                    unityLog("getMeid " + tm.getMeid());
                    unityLog("getDeviceId " + tm.getDeviceId());
                    unityLog("getImei " + tm.getImei());
                }
                else
                {
                    imie= tm.getDeviceId();
                }
            }
            if(imie==null)imie="";
            return imie;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the wlan0 hardware address as upper-case hex pairs joined by colons, e.g. bytes 0x0A
     * and 0x1B become 0A:1B. It returns null if there is no wlan0, the interface has no address,
     * or enumeration fails.
     */
    public static String getMac()
    {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:",b));
                }

                // Drops the trailing colon added after the last byte; an empty address gives an
                // empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception during the lookup yields an empty string.
     */
    public static String getAndroidId()
    {
        try {
            return Settings.System.getString(unityContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Always returns an empty string.
     */
    public static String getOAID()
    {
        return "";
    }

}
