/*
 * Lists the calls JNIHelper makes on a channel's SDK: lifecycle hooks, setup, ads, events, login,
 * share and a few screens. JNIHelper creates the implementation by reflection, then calls
 * doApplication, init and doRequest in that order.
 */
package com.sydarix.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * One channel's ad, pay, login and share SDK, created by JNIHelper from the ad config's path.
 */
public interface IAd {
    /**
     * Called by JNIHelper.doApplication on every call, after the instance exists.
     */
    void doApplication(Context context);

    void doAttachBaseContext(Context ctx);

    void doNewIntent(Intent intent);

    void doDestroy();

    void doPause();

    void doRestart();

    void doResume();

    void doStart();

    void doStop();

    void doOnTerminate();

    void doOnLowMemory();

    void doOnTrimMemory();

    void doOnConfigurationChanged(Configuration config);

    void gameExit();

    void init(Context mContext, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners);

    /**
     * JNIHelper calls this right after init and calls initNativeBanner from its callback.
     */
    void doRequest(Context mContext, ICallBack cb);

    void initNativeBanner();

    void showNativeInterstitial(int index);

    void hideNativeInterstitial();

    void reportAdClick();

    void showBanner(String s);

    void hideBanner(String s);

    void showInterstitial(int pos_idx);

    void initNativeInterstitial();

    void showVideo(String placementId);

    void showNativeIcon(String placementId);

    void dosth(String params);

    void reportEvent(String eventType, String params);

    void share();

    void login();

    void loginOut();

    void showFloatIcon(int pos_x, int pos_y);

    void hideFloatIcon();

    void gotoYSIntent();

    /**
     * Reached from JNIHelper.showMutualGame.
     */
    void gotoMiniGameIntent();

    void showPrivacyAgreement();

    void showPixelIcon(int x, int y, int nWidth, int nHeight);

    void showFullScreenVideo();

    void setBannerVisible(boolean visible);

    void showNativeMoreGame();
}
