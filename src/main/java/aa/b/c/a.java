/*
 * A static facade whose methods almost all forward one call each to JNIHelper, so callers reach
 * ads, payments, login, sharing, config, vibration and lifecycle hooks through this single class.
 * A few methods convert arguments on the way: string ad indexes are parsed to int, pixel-icon
 * doubles are cast to int, and some overloads fill in an empty string. The only state kept here is
 * the real-name-auth listener, which postRealNameAuth calls when it has been set. init is the step
 * that hands the other listener groups to JNIHelper.
 */
package aa.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.IAdListeners;
import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IPayListeners;
import com.sydarix.sdk.IShareListeners;
import com.sydarix.sdk.RealNameAuthListenersInfterface;

public class a {
	
    /**
     * Set from outside this class; while it is null, postRealNameAuth drops the call without
     * error.
     */
    public static RealNameAuthListenersInfterface realNameAuthListenersInfterface;

	/**
	 * 取得当前类的规范名称
	 * @return
	 */
    public static String a() {
    	// 取得当前类名
		Log.d("showBanner", "showBanner: "+a.class.getCanonicalName());
    	// For this class the canonical name is "aa.b.c.a", the package plus the simple name, and
    	// the same value is logged first.
    	return a.class.getCanonicalName();
    }
	/**
	 * 初始化
	 * @param context
	 * @param iAdListeners
	 * @param iPayListeners
	 * @param iLoginListeners
	 * @param iShareListeners
	 */
	public static void init(Context context, IAdListeners iAdListeners,
			IPayListeners iPayListeners, ILoginListeners iLoginListeners,
			IShareListeners iShareListeners) {
		 JNIHelper.init(context, iAdListeners, iPayListeners, iLoginListeners, iShareListeners);
	}
	/**是否初始化完毕*/
	public static boolean isInitFinish() {
		// Reads JNIHelper's static flag directly with no waiting, so it only reports the state at
		// the moment of the call.
		return JNIHelper.isInitFinish;
	}
	 public static boolean isOpenWC(){
		 return JNIHelper.isOpenWC;
	 }
	 /**HTTP请求*/
	 public static void httpRequest(String paramString) {
		 JNIHelper.httpRequest(paramString);
	 }
	 /**设置本地配置*/
	 public static void setLocalConfig(String config) {
		 JNIHelper.setLocalConfig(config);
	 }
	 /**获取本地配置*/
	 public static String getLocalConfig() {
		return JNIHelper.getLocalConfig(); 
	 }
	 public static String getLocalConfigBy(String str) {
		return JNIHelper.getLocalConfigBy(str); 
	 }
	 /**打开用户互推广告*/
	 public static void showMutualGame() {
		 JNIHelper.showMutualGame();
	 }
	 /**显示浮窗Icon*/
	 public static void showFloatIcon(double left , double top) {
		 // Three overloads take double, float or int coordinates and pass them on without
		 // conversion here.
		 JNIHelper.showFloatIcon(left, top);
	 }
	 /**显示浮窗Icon*/
	 public static void showFloatIcon(float left , float top) {
		 JNIHelper.showFloatIcon(left, top);
	 }
	 /**显示浮窗Icon*/
	 public static void showFloatIcon(int left , int top) {
		 JNIHelper.showFloatIcon(left, top);
	 }
	 /**显示像素广告图标Icon*/
	 public static void showPixelIcon(double left, double top, double width, double height) {
		 // Casting to int truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
		 JNIHelper.showPixelIcon((int)left, (int)top, (int)width, (int)height);
	 }
	 /**上报广告点击*/
	 public static void reportAdClick() {
		 JNIHelper.reportAdClick();
	 }
	 /**显示原生更多游戏*/
	 public static void showNativeMoreGame() {
		 JNIHelper.showNativeMoreGame();
	 }
	 /**弹出安卓系统Toast*/
	 public static void showToast(String js) {
		 JNIHelper.showToast(js); 
	 }
	 /**游戏退出*/
	 public static void gameExit() {
		 JNIHelper.gameExit();
	 }
	 /**显示隐私协议*/
	 public static void showPrivacyAgreement() {
		 JNIHelper.showPrivacyAgreement();
	 }
	 /**  * 短暂震动*/
	public static void vibrateShort() {
		JNIHelper.vibrateShort();
	}
	 
	 /**  * 较长震动*/
	public static void vibrateLong() {
		JNIHelper.vibrateLong();
	}
	 public static void dosth(String each,String key) {
		 JNIHelper.dosth(each);
	 }
	 
	 public static void showBanner(String t) {
		 JNIHelper.showBanner(t);
	 }
	 /**设置横幅是否可见*/
	 public static void setBannerVisible(boolean visible) {
		 JNIHelper.setBannerVisible(visible) ;
	 }
	 /**显示全屏视频广告*/
	 public static void showFullScreenVideo() {
		 JNIHelper.showFullScreenVideo();
	 }
	 
	 
	 /**
	  * 弹出插屏
	  * @param t
	  */
	 public static void showInterstitial(String t) {
		 // Integer.parseInt needs a plain decimal integer: "2" becomes 2, while null, "" or "2.0"
		 // throws NumberFormatException to the caller.
		 JNIHelper.showInterstitial(Integer.parseInt(t));
	}
		public static void showNativeInterstitial(String t) {
			// Same parsing rule as showInterstitial, so a non-numeric string throws before
			// JNIHelper is reached.
			JNIHelper.showNativeInterstitial(Integer.parseInt(t));
		}
		/**隐藏原生插屏*/
		public static void hideNativeInterstitial() {
			JNIHelper.hideNativeInterstitial();
		}
		/**
		 * 显示视频广告
		 */
		public static void showVideo() {
			 // The no-argument form passes an empty string as the video argument.
			 JNIHelper.showVideo("");
		 }
		public static void showVideo(String t) {
			 JNIHelper.showVideo(t);
		 }
	 /**
	  * 是否开启LOG
	  * @param mIsLog
	  */
	 public static void isLog(Boolean mIsLog) {
		 // The one setting here that goes to LogUtil instead of JNIHelper.
		 LogUtil.initLog(mIsLog);
	 }
	 /** 关闭banner*/
	 public static void hideBanner(String t) {
		 JNIHelper.hideBanner(t);
	 }
	 public static void hideNavbar(Activity mAct) {
		 JNIHelper.hideNavbar(mAct);
	 }
	 public static void fullScreen(Activity mAct) {
		 JNIHelper.fullScreen(mAct);	 
	 }
	 public static void doDestroy() {
		 // Each do* method passes one lifecycle event straight through to JNIHelper and does no
		 // work of its own.
		 JNIHelper.doDestroy();
	 }
	 public static void doPause() {
		 JNIHelper.doPause();
	 }
	 public static void doResume() {
		 JNIHelper.doResume();
	 }
	 public static void doStart() {
		 JNIHelper.doStart();
	 }
	 public static void doStop() {
		 JNIHelper.doStop();
	 }
	 public static void doRestart() {
		 JNIHelper.doRestart();
	 }
	 public static void doNewIntent(Intent mIntent) {
		 JNIHelper.doNewIntent(mIntent);
	 }
	 public static void doApplication(Context mCtx) {
		 JNIHelper.doApplication(mCtx);
	 }
	  public static void hideFloatIcon() {
			JNIHelper.hideFloatIcon();
	  }
	  
	  public static void hideBanner(double t) {
			 // This overload does not forward its number; it always hides with an empty string,
			 // the same as calling hideBanner("").
			 JNIHelper.hideBanner("");
	  }

	public static void showNativeIcon(String s) {
		JNIHelper.showNativeIcon(s);
	}
	  
	public static void showRealNameAuthPanel(String info) {
		JNIHelper.showRealNameAuthPanel(info);
	}

	public static void realNameAuthResult(String result) {
		JNIHelper.realNameAuthResult(result);		
	}
	
	public static void postRealNameAuth(String info,String result) {
		// With no listener set, the info and result are dropped silently.
		if(realNameAuthListenersInfterface!=null) {
			realNameAuthListenersInfterface.doPost(info, result);
		}
	}
	
	public static void umaTrackEvent(String eventName, String value , String eventDesc) {
		JNIHelper.umaTrackEvent(eventName, value, eventDesc);
	}
	
	public static void reportEvent(String event, String value) {
		JNIHelper.reportEvent(event, value);
	}
	
}
