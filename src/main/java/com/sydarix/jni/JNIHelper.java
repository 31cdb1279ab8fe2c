/*
 * Reads a bundled JSON settings file once into the SDK config, the ad config list and a default
 * local config, and on init creates the IAd class named by the chosen ad config's path by
 * reflection. init then calls the IAd's init and doRequest, and isInitFinish turns true in
 * doRequest's callback. The local config is a JSONObject held in a static field. setLocalConfig
 * replaces it, and the getters fall back to the settings' default only while nothing has been set.
 * Ad calls are passed to the IAd, some posted to the activity's UI thread. Several system helpers
 * use the context saved by init.
 */
package com.sydarix.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydarix.configs.AdConfig;
import com.sydarix.configs.SdkConfig;
import com.sydarix.sdk.IAd;
import com.sydarix.sdk.IAdListeners;
import com.sydarix.sdk.ICallBack;
import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IPayListeners;
import com.sydarix.sdk.IShareListeners;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import aa.b.c.a;

/**
 * Holds the settings and the local config, creates the channel's IAd and hands the facade's calls
 * on to it.
 */
public class JNIHelper {
    private static final String TAG = "JNIHelper";
    /**设置文件，随主代码打包在类路径上*/
    private static final String SETTINGS_FILE = "sydarix_config.json";

    /**
     * Set true only inside doRequest's callback in init and never cleared here, so it tells
     * callers that the IAd's request has reported back.
     */
    public static boolean isInitFinish = false;
    /**
     * Mirrors the isOpenWC key of the last config that setLocalConfig parsed; false when that key
     * is absent.
     */
    public static boolean isOpenWC = false;
    /**交给vivo SDK的调试开关*/
    public static boolean isDebug = false;

    /**
     * Stays null until readSettings succeeds. readSettings uses it as its done-once flag, so it
     * must be the last field filled there.
     */
    private static SdkConfig sdkConfig = null;
    private static AdConfig[] adConfigs = null;
    /**
     * The settings' localConfig element held as JSON text, parsed only on the first read of the
     * local config.
     */
    private static String defaultLocalConfig = null;
    /**
     * Null until setLocalConfig first succeeds or a getter loads the default.
     */
    private static JSONObject localConfig = null;

    private static IAd iAd = null;
    /**
     * Saved by init. The UI-thread posts, the toast and the vibrate helpers use it, and the
     * UI-thread post casts it to Activity, so init must be given an Activity.
     */
    private static Context mContext = null;
    /**
     * Set by showRealNameAuthPanel and handed on with the result by realNameAuthResult; null until
     * the panel call.
     */
    private static String realNameAuthInfo = null;

    /**
     * Reads the settings file once; later calls keep what it gave.
     */
    private static synchronized void readSettings() {
        // sdkConfig is assigned last below, so a failed read leaves it null and the next call
        // tries again.
        if (sdkConfig != null) {
            return;
        }
        // A missing resource gives a null stream, which fails inside this try and ends as the
        // IllegalStateException below.
        try (Reader reader = new InputStreamReader(JNIHelper.class.getClassLoader().getResourceAsStream(SETTINGS_FILE), "UTF-8")) {
            JsonObject settings = JsonParser.parseReader(reader).getAsJsonObject();
            Gson gson = new Gson();
            adConfigs = gson.fromJson(settings.get("adConfigs"), AdConfig[].class);
            // toString turns the Gson element back into JSON text so setLocalConfig can parse it
            // with org.json later.
            defaultLocalConfig = settings.get("localConfig").toString();
            sdkConfig = gson.fromJson(settings.get("sdkConfig"), SdkConfig.class);
        } catch (Exception e) {
            throw new IllegalStateException("can't read " + SETTINGS_FILE, e);
        }
    }

    public static SdkConfig getSdkConfig() {
        readSettings();
        return sdkConfig;
    }

    public static AdConfig getAdConfig(String name) {
        readSettings();
        // Linear search by exact, case-sensitive name; the first match wins when names repeat. The
        // returned object is the one kept in the array, so a change to it is seen by every later
        // lookup, as the tests rely on.
        for (AdConfig adConfig : adConfigs) {
            if (adConfig.name.equals(name)) {
                return adConfig;
            }
        }
        return null;
    }

    public static void init(Context context, IAdListeners iAdListeners,
                            IPayListeners iPayListeners, ILoginListeners iLoginListeners,
                            IShareListeners iShareListeners) {
        mContext = context;
        // doApplication also creates iAd, so it is called here only when that has not happened
        // yet; otherwise the IAd would get doApplication twice.
        if (iAd == null) {
            doApplication(context);
        }
        iAd.init(context, iPayListeners, iAdListeners, iShareListeners, iLoginListeners);
        // The request follows init. isInitFinish turns true only when this callback arrives,
        // whatever id it carries, not when init returns.
        iAd.doRequest(context, new ICallBack() {
            @Override
            public void onComplete(int id) {
                Log.i(TAG, "doRequest@onComplete: " + id);
                iAd.initNativeBanner();
                // Set after initNativeBanner returns, so a caller polling this flag sees it only
                // once that step has run.
                isInitFinish = true;
            }
        });
    }

    public static void doApplication(Context context) {
        if (iAd == null) {
            // The class name comes from the ad config whose name equals the settings' adName.
            // Creation happens once, but iAd.doApplication below runs on every call.
            String path = getAdConfig(getSdkConfig().adName).path;
            try {
                // Reflection needs a public no-argument constructor. Any failure, including a
                // class that does not implement IAd, ends in the IllegalStateException.
                iAd = (IAd) Class.forName(path).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can't create " + path, e);
            }
        }
        iAd.doApplication(context);
    }

    //---------------------------------------- 本地配置 -----------------------------------
    public static void setLocalConfig(String json) {
        try {
            // Parsing happens before the assignment, so bad JSON leaves the previous config and
            // isOpenWC unchanged, as the tests check.
            localConfig = new JSONObject(json);
            isOpenWC = localConfig.optBoolean("isOpenWC");
        } catch (JSONException e) {
            // The failure is only logged; callers get no sign that the config was refused.
            Log.e(TAG, "setLocalConfig: " + e.getMessage());
        }
    }

    private static JSONObject localConfig() {
        // The default loads only while nothing has been set, so a config set earlier by the remote
        // fetch or by setLocalConfig is never replaced here.
        if (localConfig == null) {
            readSettings();
            setLocalConfig(defaultLocalConfig);
        }
        return localConfig;
    }

    public static String getLocalConfig() {
        return localConfig().toString();
    }

    /** The value as text, "" when absent. */
    public static String getLocalConfigBy(String key) {
        // optString renders non-string values as text: with {"n":3}, key n gives "3".
        return localConfig().optString(key);
    }

    public static boolean isLocalConfigKey(String key) {
        return localConfig().has(key);
    }

    /** null when absent. */
    public static JSONArray getLocalConfigJSONArray(String key) {
        return localConfig().optJSONArray(key);
    }

    public static int getLocalConfigInt(String key) throws JSONException {
        // Unlike the opt getters, this throws JSONException when the key is absent or its value
        // can't be read as a number.
        return localConfig().getInt(key);
    }

    public static double getLocalConfigDouble(String key) throws JSONException {
        return localConfig().getDouble(key);
    }

    //---------------------------------------- 交给IAd -----------------------------------
    /** The game calls from its own thread; what touches views runs on the activity's UI thread. */
    private static void runOnUiThread(Runnable runnable) {
        ((Activity) mContext).runOnUiThread(runnable);
    }

    public static void showBanner(final String t) {
        // Posted because the caller may be on the game's own thread while the IAd touches views;
        // this returns before the banner is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.showBanner(t);
            }
        });
    }

    public static void hideBanner(final String t) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.hideBanner(t);
            }
        });
    }

    public static void setBannerVisible(boolean visible) {
        // Not posted: it reaches the IAd on the caller's thread.
        iAd.setBannerVisible(visible);
    }

    public static void showInterstitial(final int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.showInterstitial(i);
            }
        });
    }

    public static void showNativeInterstitial(final int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.showNativeInterstitial(i);
            }
        });
    }

    public static void hideNativeInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.hideNativeInterstitial();
            }
        });
    }

    public static void showVideo(final String t) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.showVideo(t);
            }
        });
    }

    public static void showFullScreenVideo() {
        iAd.showFullScreenVideo();
    }

    public static void gameExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iAd.gameExit();
            }
        });
    }

    public static void showFloatIcon(double left, double top) {
        // The casts truncate toward zero: 12.9 becomes 12 and -0.7 becomes 0.
        iAd.showFloatIcon((int) left, (int) top);
    }

    public static void hideFloatIcon() {
        iAd.hideFloatIcon();
    }

    public static void showPixelIcon(int left, int top, int width, int height) {
        iAd.showPixelIcon(left, top, width, height);
    }

    public static void showNativeIcon(String s) {
        iAd.showNativeIcon(s);
    }

    public static void showNativeMoreGame() {
        iAd.showNativeMoreGame();
    }

    public static void showMutualGame() {
        iAd.gotoMiniGameIntent();
    }

    public static void showPrivacyAgreement() {
        iAd.showPrivacyAgreement();
    }

    public static void reportAdClick() {
        iAd.reportAdClick();
    }

    public static void dosth(String each) {
        iAd.dosth(each);
    }

    public static void reportEvent(String event, String value) {
        iAd.reportEvent(event, value);
    }

    public static void umaTrackEvent(String eventName, String value, String eventDesc) {
        // Only the name and value reach the IAd, through the same reportEvent as above.
        iAd.reportEvent(eventName, value);
    }

    public static void doDestroy() {
        iAd.doDestroy();
    }

    public static void doPause() {
        iAd.doPause();
    }

    public static void doResume() {
        iAd.doResume();
    }

    public static void doStart() {
        iAd.doStart();
    }

    public static void doStop() {
        iAd.doStop();
    }

    public static void doRestart() {
        iAd.doRestart();
    }

    public static void doNewIntent(Intent intent) {
        iAd.doNewIntent(intent);
    }

    //---------------------------------------- 系统功能 -----------------------------------
    public static void showToast(final String text) {
        // Posting to the main looper lets this be called from any thread; the toast appears after
        // the caller returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**  * 短暂震动*/
    public static void vibrateShort() {
        ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
    }

    /**  * 较长震动*/
    public static void vibrateLong() {
        ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
    }

    public static void hideNavbar(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe show the navigation bar briefly before it hides again.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Starts the activity of the given class name and finishes the current one.
     */
    public static void curActivityToActivity(Activity activity, String className) {
        Intent intent = new Intent();
        intent.setClassName(activity, className);
        activity.startActivity(intent);
        // finish comes after startActivity, so the new activity is already requested when the
        // current one closes.
        activity.finish();
    }

    /**
     * GET off the main thread; only the response code is logged.
     */
    public static void httpRequest(final String url) {
        // Android throws on network access from the main thread, hence the new thread; the caller
        // gets nothing back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // getResponseCode is what sends the request; the body is never read.
                    Log.i(TAG, "httpRequest: " + url + " -> " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, "httpRequest: " + url + " -> " + e);
                }
            }
        }).start();
    }

    //---------------------------------------- 实名认证 -----------------------------------
    public static void showRealNameAuthPanel(String info) {
        realNameAuthInfo = info;
    }

    public static void realNameAuthResult(String result) {
        // realNameAuthInfo is whatever the last showRealNameAuthPanel call set, null if there was
        // none.
        a.postRealNameAuth(realNameAuthInfo, result);
    }
}
