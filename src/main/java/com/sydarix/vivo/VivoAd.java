/*
 * Connects the game's IAd ad interface to the VivoAdManager ad SDK and to the VivoUnionSDK exit
 * flow. The expected call order is: doApplication loads adConfig, then init stores the Activity
 * context and ad listener and starts the SDK. After that, initNativeBanner builds a list per ad
 * format from local JSON config arrays of position ids. Show methods rotate through those lists
 * with one index counter per format. Banners share one CountDownTimer that shows the next banner
 * about every 60 seconds, and passTime_sec carries elapsed seconds across pause and resume. Many
 * of the remaining interface methods have empty bodies.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.Log;

import com.sydarix.common.LogUtil;
import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.IAd;
import com.sydarix.sdk.IAdListeners;
import com.sydarix.sdk.ICallBack;
import com.sydarix.sdk.ILoginListeners;
import com.sydarix.sdk.IPayListeners;
import com.sydarix.sdk.IShareListeners;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class VivoAd implements IAd {
	public String name = "VivoAd";
	public AdConfig adConfig = null;

	/**
	 * Set by init and cast to Activity for ad construction, dialogs and the exit flow, so it must
	 * hold an Activity.
	 */
	public Context _app = null;
	public IAdListeners _iAdListeners = null;

 	/**
 	 * Each ad list below is built by its init_* method from a local config array and stays null if
 	 * that array is absent; every show and hide method checks for null before use.
 	 */
 	private List<DefaultBannerAd> defaultBannerAdList = null;            //banner
 	public List<DefaultInterstitialAd> defaultInterstitialAdList = null;            //默认插页
 	private List<RewardVideoAd> rewardVideoAdList = null ;            //视频
 	public List<NativeTemplateBannerAd> nativeBannerAdList = null;      // 原生模板banner
 	public List<NativeInterstitialAd> nativeInterstitialAdList = null; // 原生模板插页
	/**
	 * Single banner refresh timer: add_timer replaces it, clear_timer cancels and nulls it, and
	 * doPause only cancels it.
	 */
	private CountDownTimer delay_timer ;                //展示banner后 定时自动切换广告
	/**
	 * Counts onTick calls of the current timer. It is reset to 0 when a timer finishes or the
	 * banner is hidden, and kept across doPause so add_timer can run just the rest of the minute.
	 */
	private int passTime_sec = 0 ;		                //当前banner已展示的秒数
	/**
	 * Index of the next default banner to show, advanced on each showDefaultBanner call and
	 * wrapped to 0 once it reaches the list size; the interstitial counters below work the same
	 * way.
	 */
	private int default_bnr_idx = 0 ;                    //展示默认banner的索引
	private int default_inter_idx = 0 ;                    //展示默认插屏的索引
	/**
	 * Chooses between the default banner list and the native template banner list. Init, show,
	 * hide and timer refresh all branch on it, and only one of the two banner init methods builds
	 * its list.
	 */
	private boolean use_default_bnr = true ;
	/**
	 * Set by showBanner and cleared by hideBanner; it blocks repeated showBanner calls and tells
	 * doResume whether to restart the refresh timer.
	 */
	private boolean is_call_showBanner = false ;    //控制是否调用了banner展示函数
	private int native_inter_idx = 0 ;                    //展示原生插屏的索引

    /**
     * 获取程序名称
     */
    public static synchronized String getAppName(Context context) {
        // Reads the label resource id of the app's own package and resolves it to a string. Any
        // exception, such as Resources.NotFoundException when labelRes is 0, makes the method
        // return null.
        try{
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pack = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = pack.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }


	//---------------------------------------- Application-----------------------------------
	@Override
	public void doApplication(Context context) {
		// adConfig is read here and used later by initAdSdk and doRequest, so doApplication must
		// run before init.
		this.adConfig = JNIHelper.getAdConfig(name);
		Log.i(name, "VivoAd@doApplication():" + context.hashCode());
	}

	/**
	 * Builds the SDK config from adConfig.app_id and JNIHelper.isDebug and initialises
	 * VivoAdManager with the host Application; adConfig must already be set by doApplication.
	 */
	private void initAdSdk(Context mContext){
		final long start = System.currentTimeMillis();
		Log.d("SDKInit", "start:" + start);
		// The custom controller answers yes to every permission query the SDK makes and supplies
		// no location.
		VAdConfig config = new VAdConfig.Builder()
				//设置媒体id
				.setMediaId(this.adConfig.app_id)
				//设置是否是debug模式
				.setDebug(JNIHelper.isDebug)
				//设置用户隐私政策
				.setCustomController(new VCustomController() {
					/**
					 * @return 是否允许个性化推荐
					 */
					@Override
					public boolean isCanPersonalRecommend() {
						return true;
					}

					@Override
					public boolean isCanUsePhoneState() {
						return true;
					}

					@Override
					public boolean isCanUseWriteExternal() {
						return true;
					}

					@Override
					public boolean isCanUseLocation() {
						return true;
					}

					@Override
					public boolean isCanUseWifiState() {
						return true;
					}

					@Override
					public VLocation getLocation() {
						// 不传递经纬度
					    return null;
					}
				})
				.build();
		// mContext must be an Activity because the cast is needed to reach getApplication; both
		// callbacks only log the outcome.
		VivoAdManager.getInstance().init(((Activity)mContext).getApplication(), config, new VInitCallback() {
			@Override
			public void suceess() {
				Log.d("SDKInit", "suceess");
			}

			@Override
			public void failed(VivoAdError adError) {
				Log.e("SDKInit", "failed: " + adError.toString());
			}
		});
		// The logged total measures only the time spent inside the init call.
		long end = System.currentTimeMillis();
		Log.d("SDKInit", "end:" + end + ", total=" + (end - start));
	}

	@Override
	public void doAttachBaseContext(Context ctx) {
		Log.i(name, "VivoAd@doAttachBaseContext()");
	}

	@Override
	public void doNewIntent(Intent intent) {

	}

	@Override
	public void doDestroy() {

	}

	/**
	 * Only cancels the timer and leaves passTime_sec as it is, so doResume continues the current
	 * refresh cycle instead of starting a new minute.
	 */
	@Override
	public void doPause() {
		if (this.delay_timer != null)
		{
			this.delay_timer.cancel();
		}
	}

	@Override
	public void doRestart() {

	}
	@Override
	public void doResume() {

		// Restarts the countdown only while a banner is meant to be showing; add_timer uses
		// passTime_sec to run the remaining seconds.
		if ( this.is_call_showBanner == true)
		{
			add_timer();
		}
	}
	@Override
	public void doStart() {

	}

	@Override
	public void doStop() {

	}

	@Override
	public void doOnTerminate() {

	}


	@Override
	public void doOnLowMemory() {

	}

	@Override
	public void doOnTrimMemory() {

	}

	@Override
	public void doOnConfigurationChanged(Configuration config) {

	}

	@Override
	public void gameExit() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"gameExit >>>> 调用退出游戏");
		// Leaving the game goes through vivo_exit, which hands the confirm step to the union SDK.
		vivo_exit ();
	}

	/**
	 * Builds and shows the confirm dialog on the UI thread, where dialogs must be created.
	 * Confirming finishes the Activity held in _app; cancelling just dismisses the dialog.
	 */
	private void exitDialog()
	{
		((Activity)this._app).runOnUiThread(new Runnable() {
			public void run() {
				try {
					AlertDialog.Builder dlg = new AlertDialog.Builder(_app);
					dlg.setMessage("确定要退出吗?");
					dlg.setTitle("提示");
					dlg.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							((Activity)_app).finish();
						}
					});
					dlg.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					AlertDialog alert = dlg.create();
					alert.show();
				}
				catch (Exception ex) {
					System.out.println("EOORO >>>>>" + ex.getMessage());
					ex.printStackTrace();
				}
			}
		});
	}

	private void vivo_exit (){

		// On confirm, the Activity is finished and then the whole process is killed; on cancel,
		// the game simply continues.
		VivoUnionSDK.exit((Activity) this._app, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
				//用户需要继续游戏
			}

			@Override
			public void onExitConfirm() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onExit,");
				((Activity)_app).finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	@Override
	public void init(final Context mContext, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners) {
		// Stores the context and ad listener that later calls rely on; showVideo reports failures
		// through _iAdListeners, so init must run first.
		this._app = mContext;
		this._iAdListeners = iAdListeners;

 		Log.i(name, "VivoAd@init():" + mContext.hashCode());

		//sdk初始化
		initAdSdk ( mContext);


	}

	@Override
	public void doRequest(Context mContext, final ICallBack cb)
	{
 		// Forwards adConfig.ext and the callback to NetDataProcess, which carries out the remote
 		// request; adConfig comes from doApplication.
 		NetDataProcess.ins().getRmt(mContext,this.adConfig.ext,cb);

	}


	@Override
	public void initNativeBanner() {

		// Each builder reads its own config key and catches its own errors, so one failing format
		// leaves the others intact; _app must already be set by init.
		init_defaultBanner();                           //默认banner
		init_defaultInterstitial();                     //默认插页
		init_rewardVideo ();                            //视频

		init_nativeTemplateAd(); 		            	//原生模板
		init_nativeBanner();                    //原生banner
		init_nativeVideo();                             //原生视频
		init_nativeInterstitial();

	}

	// 初始化默认banner
	private void init_defaultBanner ()
	{
		// Returns when native banners are selected; init_nativeBanner returns in the opposite
		// case, so exactly one banner list gets built.
		if ( this.use_default_bnr == false )
			return ;

		LogUtil.debug(JNIHelper.getSdkConfig().adName,">>>>>> 默认Banner初始化！");

		try {

			JSONArray bannerJSONArray = JNIHelper.getLocalConfigJSONArray("banner_pos_id");
			if (bannerJSONArray != null) {
				// The list is created before the loop, so an element that fails the String cast
				// stops the loop but keeps the ads already added. For example, three ids whose
				// third is a number give a list of two.
				this.defaultBannerAdList = new ArrayList<DefaultBannerAd>();
				for (int i = 0; i < bannerJSONArray.length(); ++i) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认Banner id :" + (String) bannerJSONArray.get(i));
					this.defaultBannerAdList.add(new DefaultBannerAd(this, (Activity) this._app, (String) bannerJSONArray.get(i)));
				}
			}
		} catch (Exception e) {
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认Banner初始化失败！>>>>>> :");
			e.printStackTrace();
		}
	}

	/*
	初始化默认插页
	 */
	private void init_defaultInterstitial ()
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"默认插屏初始化！>>>>>> ");

		try {

			JSONArray interstitialJSONArray = JNIHelper.getLocalConfigJSONArray("intersititia_pos_id");
			if (interstitialJSONArray != null) {
				this.defaultInterstitialAdList = new ArrayList<DefaultInterstitialAd>();
				for (int i = 0; i < interstitialJSONArray.length(); ++i) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏ID :" + (String) interstitialJSONArray.get(i));
					this.defaultInterstitialAdList.add(new DefaultInterstitialAd(this, (Activity) this._app, (String) interstitialJSONArray.get(i)));
				}
			}
		}
		catch (Exception e)
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏初始化失败！>>>>>> :");
		}

	}

	//初始化激励视频
	private void init_rewardVideo ()
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"激励视频初始化！>>>>>> :");

		try {

			JSONArray videoJSONArray = JNIHelper.getLocalConfigJSONArray("video_pos_id");
			if (videoJSONArray != null) {
				this.rewardVideoAdList = new ArrayList<RewardVideoAd>();
				for (int i = 0; i < videoJSONArray.length(); ++i) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频ID :" + (String) videoJSONArray.get(i));
					this.rewardVideoAdList.add(new RewardVideoAd(this, (Activity) this._app, (String) videoJSONArray.get(i)));
				}
			}
		} catch (Exception e) {
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频初始化失败！>>>>>> :");
		}
	}

	//------------------------------------------原生模板----------------------------------------------
	/*
	初始化原生模板广告
	 */
	private void init_nativeTemplateAd ()
	{

	}

	/*
	初始化原生模板banner
	 */
	private void init_nativeBanner ()
	{

		if (this.use_default_bnr == true )
		{
			return ;
		}

		LogUtil.debug(JNIHelper.getSdkConfig().adName,"原生Banner初始化/原生自渲染广告 >>>>>> :");

		try {

			if ( JNIHelper.isLocalConfigKey("native_banner_id_pre_load_count"))
			{
				JNIHelper.getLocalConfigInt("native_banner_id_pre_load_count");
			}

			// Each id in the array becomes one NativeTemplateBannerAd in array order, which is the
			// order showNativeBannerAd indexes.
			JSONArray nativeBannerJSONArray = JNIHelper.getLocalConfigJSONArray("native_banner_pos_id");
			if (nativeBannerJSONArray != null) {
				this.nativeBannerAdList = new ArrayList<NativeTemplateBannerAd>();
				for (int i = 0; i < nativeBannerJSONArray.length(); ++i) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生BannerID :" + (String) nativeBannerJSONArray.get(i));
					this.nativeBannerAdList.add(new NativeTemplateBannerAd(this, (Activity) this._app, (String) nativeBannerJSONArray.get(i)));
				}
			}
		} catch (Exception e) {
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生Banner初始化失败！>>>>>> :");
		}
	}

	/*
	初始化原生模板插页
	 */
	private void init_nativeInterstitial ()
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"原生插屏初始化/原生自渲染广告(大图) >>>>>> :");

		try {

			JSONArray nativeInterstitialJSONArray = JNIHelper.getLocalConfigJSONArray("native_intersititial_pos_id");
			if (nativeInterstitialJSONArray != null) {
				this.nativeInterstitialAdList = new ArrayList<NativeInterstitialAd>();
				for (int i = 0; i < nativeInterstitialJSONArray.length(); ++i) {
					LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生插屏ID :" + (String) nativeInterstitialJSONArray.get(i));
					this.nativeInterstitialAdList.add(new NativeInterstitialAd(this, (Activity) this._app, (String) nativeInterstitialJSONArray.get(i)));
				}
			}
		} catch (Exception e) {
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生插屏初始化失败！>>>>>> :");

			e.printStackTrace();
		}
	}


	/// ------------------------------------ 广告展示类 开始---------------------------------

	/*
	banner 广告自动刷新timer，刷新时间是1分钟。
	 */
	private void add_timer ()
	{

		// Cancelling any running timer first keeps a single countdown alive, since every banner
		// show ends in add_timer.
		clear_timer();
		//本次倒计时的秒数
		int show_time = 1 ;

		// A fresh cycle runs 60 seconds, and after a pause only the rest runs. For example,
		// passTime_sec 25 gives 35 seconds, and a count of 60 or more is clamped to 1 second.
		if ( this.passTime_sec !=0)
		{
			show_time = 60 - this.passTime_sec ;
			if ( show_time < 1 )
			{
				show_time = 1 ;
			}
		}
		else
		{
			show_time = 60 ;

		}

		// Ticks once per second for show_time seconds in total; the remaining-time value passed to
		// onTick is ignored.
		this.delay_timer = new CountDownTimer(show_time*1000, 1000) {

			@Override
			public void onTick(long p1)
			{
				VivoAd.this.passTime_sec++;
			}

			@Override
			public void onFinish()
			{
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"定时时间到");
				// Resetting before the show lets the new banner's add_timer start a full 60-second
				// cycle.
				VivoAd.this.passTime_sec = 0 ;
				if (VivoAd.this. use_default_bnr == true )
				{
					// default_bnr_idx already points at the next banner, so each refresh rotates
					// to the following id.
					showDefaultBanner(VivoAd.this.default_bnr_idx);
				}
				else
				{
					// The native path passes 0 on every refresh, so it shows the first native
					// banner again instead of rotating.
					showNativeBannerAd(0);
				}
			}
		}.start();
	}


	/*
	清除定时器
	 */
	private void clear_timer()
	{
		if ( this.delay_timer !=null )
		{
			this.delay_timer.cancel();
			this.delay_timer = null ;
		}
	}


	/*
	原生模板展示banner
	 */
	public void showNativeBannerAd( int index )
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生模板广告 showNativeBannerAd >>> #index= " + index);

		// When the list is null or empty, nothing is shown and no timer is started.
		if( this.nativeBannerAdList != null && this.nativeBannerAdList.size() > 0 )
		{

			// An out-of-range index falls back to the first banner; for example, index 4 with 2
			// ads shows index 0.
			if ( index >= this.nativeBannerAdList.size() )
			{
				index = 0 ;
			}

			double adWidth = 0.5 ;
			int adHeight = 100 ;

			// The defaults (0.5 width ratio, 100 px height) stay for any read that throws; if only
			// the height read fails, the configured width is kept.
			try {
				adWidth=JNIHelper.getLocalConfigDouble("native_banner_width_ratio");
				adHeight= JNIHelper.getLocalConfigInt("native_banner_height_px");
			}
			catch (Exception e)
			{

			}

			LogUtil.debug(JNIHelper.getSdkConfig().adName,"当前位置原生Banner广告的宽高！#adWidth=" + adWidth + " #adHeight = " + adHeight);

			// Every native banner show restarts the countdown from the current passTime_sec.
			this.nativeBannerAdList.get(index).showAd((float)adWidth,adHeight );
			add_timer();

		}
		else
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName,"列表没有原生banner数据");
		}
	}

	/*
	隐藏原生模板banner
	 */
	private void hideNativeBanner( )
	{

		LogUtil.debug(JNIHelper.getSdkConfig().adName,"Native: 销毁原生Banner广告All >>>> ");
		if( this.nativeBannerAdList != null )
		{
			for( int i=0; i < this.nativeBannerAdList.size(); i++) {

				this.nativeBannerAdList.get(i).hideAd();
			}
		}

		// Cancels the refresh timer so a hidden banner is not brought back when a countdown ends.
		clear_timer();
	}

	/*
	展示默认banner广告
	 */
	private void showDefaultBanner( int index)
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "showDefaultBanner >>> #index= " + index);
		if( this.defaultBannerAdList != null && this.defaultBannerAdList.size() > 0 )
		{
			// The index argument is overwritten by the counter; with 3 ids, successive calls show
			// 0, 1, 2, 0 and so on.
			if ( this.default_bnr_idx >= this.defaultBannerAdList.size() )
			{
				this.default_bnr_idx = 0 ;
			}
			index = this.default_bnr_idx ;

			this.default_bnr_idx++;

			// The banner shown before is taken down, so the next id takes over instead of
			// staying beneath the one shown before it.
			hideDefaultBanner(index);
			this.defaultBannerAdList.get(index).showAd();
 			add_timer() ;

		}
		else
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName,"列表没有原生banner数据");
		}
	}

	/*
	隐藏默认banner
	@index  只记入日志，所有默认banner都会隐藏
	 */
	private void hideDefaultBanner (int index)
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"hideDefaultBanner >>>> index=" + index);

		if ( this.defaultBannerAdList!= null )
		{
			// Hides every default banner, since the rotation may have moved past index 0.
			for( int i=0; i < this.defaultBannerAdList.size(); i++) {

				this.defaultBannerAdList.get(i).hideAd();
			}
		}

		// Because this clears the timer, a show that calls it must start a new one afterwards, as
		// showDefaultBanner does.
		clear_timer();

	}

	/*
	展示默认插页
	@index
	 */
	private void showDefaultInterstitial (int index)
	{
		// Rotates through interstitial ids like the default banner and ignores index; no timer is
		// involved.
		if( this.defaultInterstitialAdList != null && this.defaultInterstitialAdList.size() > 0 )
		{
			if ( this.default_inter_idx >= this.defaultInterstitialAdList.size() )
			{
				this.default_inter_idx = 0 ;
			}
			index = this.default_inter_idx ;

			this.default_inter_idx++;

			LogUtil.debug(JNIHelper.getSdkConfig().adName,"展示默认插屏: showDefaultInterstitial >>>> #index=" + index);
			this.defaultInterstitialAdList.get(index).showAd();
		}
		else
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName,"默认插屏列表无数据");
		}
	}

	/*
	展示原生自渲染广告
	 */
	private void showNativeCustomRenderAd(int index)
	{

	}

	/*
	展示原生模板广告
	@index:  广告的排列位置
	 */
	private void showNativeTemplateAd (int index)
	{



	}


	/*
	展示原生插屏广告
	 */
	@Override
	public void showNativeInterstitial(int index)
	{
		if( this.nativeInterstitialAdList != null && this.nativeInterstitialAdList.size() > 0 )
		{
			// Same rotation as the default interstitial, with its own counter native_inter_idx.
			if ( this.native_inter_idx >= this.nativeInterstitialAdList.size() )
			{
				this.native_inter_idx = 0 ;
			}
			index = this.native_inter_idx ;

			this.native_inter_idx++ ;

			LogUtil.debug(JNIHelper.getSdkConfig().adName,"原生插屏广告 showNativeInterstitial >>> #index= " + index);

			this.nativeInterstitialAdList.get(index).showAd();
		}
		else
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName,"列表没有原生插屏数据");
		}

	}


	//关闭原生插屏广告
	@Override
	public void hideNativeInterstitial()
	{
		if( this.nativeInterstitialAdList != null && this.nativeInterstitialAdList.size() > 0 )
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: hideNativeInterstitial >>>");

			// Hides every native interstitial, since the counter has already moved past the one
			// shown.
			for (int i = 0; i < this.nativeInterstitialAdList.size(); i++) {

				this.nativeInterstitialAdList.get(i).hideAd();
			}
		}
		else
		{
			LogUtil.debug(JNIHelper.getSdkConfig().adName,"无无");
		}

	}
	/*
	展示原生视频广告
	 */
	private void showNativeVideoAd (int index)
	{

	}

	/*
	初始化原生视频
	 */
	private void init_nativeVideo ()
	{

	}

	/*
	展示视频广告
	 */
	private void showVideo(int index)
	{
		if ( this.rewardVideoAdList !=null)
		{
			// An index outside the list is handled like having no video ads and falls through to
			// the failure report.
			if (this.rewardVideoAdList.size() > 0 && index < this.rewardVideoAdList.size())
			{
				this.rewardVideoAdList.get(index).showAd();
				return;
			}
		}

        // The failure text is English for the huaweihy channel and Chinese otherwise; either way,
        // the same failure event follows.
        if(JNIHelper.getSdkConfig().channel.equals("huaweihy"))
        {
            this._iAdListeners.doFail("Video", "No video ads");
        }else{
            this._iAdListeners.doFail("Video", "暂无视频广告");
        }
		this._iAdListeners.sendEvent("ad_video_show_fail", "激励视频展示失败");
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"激励视频广告轮询结束 >>>");
	}


	/// ------------------------------------ 广告展示类 结束---------------------------------
	@Override
	public void reportAdClick(){

	}


	@Override
	public void showBanner(String s)
	{
		// A second showBanner before hideBanner is ignored, so the banner rotation does not
		// advance twice.
		if ( this.is_call_showBanner == true)
		{
			return ;
		}

		this.is_call_showBanner = true ;
 		LogUtil.debug(JNIHelper.getSdkConfig().adName,"Native: showBanner >>>> " + this.use_default_bnr );

		if (this.use_default_bnr == true )
		{
			showDefaultBanner(0);
		}
		else
		{
			showNativeBannerAd(0);
		}



	}

	@Override
	public void hideBanner(String s) {

		is_call_showBanner = false ;
		// A later showBanner starts a full refresh cycle.
		passTime_sec = 0 ;

 		if (this.use_default_bnr == true )
		{
 			hideDefaultBanner (0);
		}
		else
		{
			hideNativeBanner( );
		}

	}




	@Override
	public void showInterstitial(int pos_idx)
	{
		// pos_idx is ignored; the default interstitial rotation decides which ad appears.
		showDefaultInterstitial (0);
	}


	@Override
	public void initNativeInterstitial() {

	}


	@Override
	public void showVideo(String placementId)
	{
		LogUtil.debug(JNIHelper.getSdkConfig().adName,"调用激励视频广告:" + placementId);
		// The placement id is only logged; the first configured video position is requested each
		// time.
		showVideo ( 0 );
	}

 	@Override
	public void showNativeIcon(String placementId) {

	}


	@Override
	public void dosth(String params) {

	}

	@Override
	public void reportEvent(String eventType, String params){


	}

	//---------------------------------------- IShare-----------------------------------
	@Override
	public void share() {

	}

	//---------------------------------------- ILogin-----------------------------------
	@Override
	public void login() {

	}

	@Override
	public void loginOut() {

	}


	//---------------------------------------- 悬浮窗口类 -----------------------------------
	@Override
	public void showFloatIcon(int pos_x,int pos_y)
	{

	}
	@Override
	public void hideFloatIcon()
	{

	}

	// ----------------------------------------  gotoYSIntent----------------------------------
	@Override
	public void gotoYSIntent()
	{
	}

	@Override
	public void gotoMiniGameIntent() {

	}

	@Override
	public void showPrivacyAgreement() {

	}

	@Override
	public void showPixelIcon(int x,int y,int nWidth,int nHeight) {

	}

	@Override
	public void showFullScreenVideo() {

	}

	@Override
	public void setBannerVisible(boolean visible) {

	}

	@Override
	public void showNativeMoreGame(){}

}
