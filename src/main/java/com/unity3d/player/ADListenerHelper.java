/*
 * Routes listener callbacks and activity lifecycle events to a Unity game. init stores the
 * activity and passes four listener objects to aa.b.c.a.init. The ad listener later posts each
 * callback onto the activity's UI thread. When the configured engine type is "unity", it forwards
 * the callback to the Unity object QXNativeSDKAgent's JCUCallBackHub method as a string of fields
 * joined by "≠". The activity must be given to init before onPause, onResume or any ad callback
 * runs, because all of them dereference it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.IAdListeners;
import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IPayListeners;
import com.sydarix.sdk.IShareListeners;

public class ADListenerHelper {


    /**
     * Created by getIns on its first call and returned on every later call.
     */
    private static ADListenerHelper _ins;

    public static ADListenerHelper getIns() {
        if (_ins == null) {
            _ins = new ADListenerHelper();
        }
        return _ins;
    }

    public static final String TAG = "ADListenerHelper";
    /**
     * Null until init runs; every callback and lifecycle method below calls through it, so init
     * must come first.
     */
    private Activity mActivity = null;


    /**
     * 广告回调接口
     */
    private IAdListeners iAdListeners = new IAdListeners() {
        /**
         * 广告失败回调，仅对 Video 类型进行处理。
         * @param type 回调的广告类型
         * @param msg 回调的具体msg
         */

        @Override
        public void doFail(final String type, final String msg) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only "Video" failures are handled; a failure of any other type is dropped
                    // without a log line.
                    if (type.equals("Video")) {
                        // engineType is read from JNIHelper's config on each callback. Only the
                        // "unity" branch reaches the game; "cocos", "laya" and unknown values only
                        // log under adName.
                        switch (JNIHelper.getSdkConfig().engineType) {
                            case "cocos":
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:cocos 平台广告播失败回调");
                                break;
                            case "unity":
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:unity 平台广告播失败回调");
                                // Three fields split by "≠": code 1001, status FAIL, then the
                                // message, so msg "timeout" gives "1001≠FAIL≠timeout". doComplete
                                // sends the same code with SUCC, so the receiver tells them apart
                                // by the second field.
                                UnityPlayer.UnitySendMessage("QXNativeSDKAgent", "JCUCallBackHub", "1001≠FAIL≠"+msg);
                                break;
                            case "laya":
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:laya 平台广告播失败回调");
                                break;
                            default:
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:没有该平台");
                                break;
                        }
                    }
                }
            });
        }

        /**
         * 广告成功播放回调，仅对 Video 类型进行处理。
         * @param type 回调的广告类型
         */
        @Override
        public void doComplete(final String type) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("Video")) {
                        switch (JNIHelper.getSdkConfig().engineType) {
                            case "cocos":
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:cocos 平台广告播放成功回调");
                                break;
                            case "unity":
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:unity 平台广告播放成功回调");
                                // The completion callback carries no detail, so the third field is
                                // always the literal play-done.
                                UnityPlayer.UnitySendMessage("QXNativeSDKAgent", "JCUCallBackHub", "1001≠SUCC≠play-done");
                                break;
                            case "laya":
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:laya 平台广告播放成功回调");
                                break;
                            default:
                                LogUtil.debug(JNIHelper.getSdkConfig().adName, "<<<<<:没有该平台");
                                break;
                        }
                    }
                }
            });
        }


        /**
         * 广告状态返回，转发给 Unity
         * @param key 事件key
         * @param msg 事件msg
         */
        @Override
        public void sendEvent(final String key, final String msg) {
            // Unlike doFail and doComplete, this forwards every event regardless of ad type or
            // engine type.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "sendEvent:key="+key+",msg="+msg);
                    // Code 1004 precedes key and msg, e.g. key "show" with msg "ok" becomes
                    // "1004≠show≠ok"; a "≠" inside key or msg would split into extra fields on the
                    // receiving side.
                    UnityPlayer.UnitySendMessage("QXNativeSDKAgent", "JCUCallBackHub", "1004≠"+key+"≠"+msg);
                }
            });
        }

    };


    /**
     * 登录回调
     */
    private ILoginListeners iLoginListeners = new ILoginListeners() {
    };

    /**
     * 分享回调
     */
    private IShareListeners iShareListeners = new IShareListeners() {
    };

    /**
     * 支付回调
     */
    private IPayListeners iPayListeners = new IPayListeners() {
    };

    /**
     * The activity is stored before aa.b.c.a.init is called, so any ad callback fired during that
     * call already finds it set. The login, share and pay listeners override nothing and are
     * passed only to satisfy this call.
     */
    public void init(Activity ac) {
        mActivity = ac;
        //游戏全屏
        aa.b.c.a.fullScreen(ac);
        aa.b.c.a.isLog(true);

        aa.b.c.a.init(ac, iAdListeners, iPayListeners, iLoginListeners, iShareListeners);
        hideBottomUIMenu(ac);


    }

    private void hideBottomUIMenu(Activity ac) {
        // SDK 12 to 18 hide the navigation bar and go fullscreen. SDK 19 and above add immersive
        // sticky, which lets bars shown by a swipe hide again. SDK 11 and below are left
        // unchanged. For example, SDK 18 takes this branch and 19 takes the next.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = ac.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = ac.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void onPause() {
        //告诉aasdk游戏生命周期改变了.
        aa.b.c.a.doPause();
        //移除底部的虚拟按键
        aa.b.c.a.hideNavbar(mActivity);
        // The aa.b.c.a calls above run directly, while this notice is posted to the UI thread and
        // sends code 1002 with pause.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ADListenerHelper","sydarix_onPause");
                UnityPlayer.UnitySendMessage("QXNativeSDKAgent", "JCUCallBackHub", "1002≠sydarix_onPause≠pause");
            }
        });
    }

    public void onResume() {
        //游戏全屏
        aa.b.c.a.fullScreen(mActivity);
        //告诉aasdk游戏生命周期改变了.
        aa.b.c.a.doResume();
        //移除底部的虚拟按键
        aa.b.c.a.hideNavbar(mActivity);


        // Mirrors onPause, sending code 1003 with resume after fullScreen, doResume and hideNavbar
        // have been called.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ADListenerHelper","sydarix_onResume");
                UnityPlayer.UnitySendMessage("QXNativeSDKAgent", "JCUCallBackHub", "1003≠sydarix_onResume≠resume");
            }
        });

    }

    /**
     * gameExit runs only when the back key is released; a back-key press or any other key does
     * nothing.
     */
    public void onKeyUp(KeyEvent event) {
        //返回键抬起时调用退出
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            aa.b.c.a.gameExit();
        }
    }


}
