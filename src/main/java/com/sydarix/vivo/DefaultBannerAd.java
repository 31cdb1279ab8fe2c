/*
 * Shows a vivo unified banner at the bottom centre of an Activity. The constructor lays a
 * full-screen RelativeLayout over the Activity's content and places a wrap-content container at
 * its bottom centre. showAd destroys any earlier banner, then builds and loads a new one. The
 * SDK's onAdReady callback stores the returned view and adds it to the container, and hideAd
 * empties the container and destroys the banner.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.sydarix.jni.JNIHelper;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class DefaultBannerAd {
	 private Activity mActivity;
	 private String adId;
	 private VivoAd vivoAd;
	 private View adView;
	 private AdParams adParams;
	 private UnifiedVivoBannerAd bannerAd;
	 private RelativeLayout rootContainer = null;
	 private RelativeLayout bannerContainer = null;

     public DefaultBannerAd(VivoAd vivoad,Activity mAct, String id) {
    		vivoAd = vivoad;
				mActivity = mAct;
				adId = id;
				rootContainer = new RelativeLayout(mAct);
				bannerContainer = new RelativeLayout(mAct);
				// addContentView adds the overlay on top of the existing content instead of
				// replacing it.
				mAct.addContentView(rootContainer,new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				RelativeLayout.LayoutParams bannerContainerParams =
								new RelativeLayout.LayoutParams(
												RelativeLayout.LayoutParams.WRAP_CONTENT,
												RelativeLayout.LayoutParams.WRAP_CONTENT);
				// 底部居中显示
				bannerContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bannerContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				bannerContainer.setLayoutParams(bannerContainerParams);
				rootContainer.addView(bannerContainer);		
     }
     
     private void initAd(){
    	 // Params are built once and reused for every later load; 30 seconds is passed as the
    	 // refresh interval.
    	 if(adParams==null) {
	    		AdParams.Builder builder = new AdParams.Builder(adId);
	 				builder.setWxAppid("开发者自己的微信appid");
	 				// 设置刷新时间（也可以选择不设置）
	 				builder.setRefreshIntervalSeconds(30);
	 				adParams = builder.build();
    	 }
     }
     
     private void loadAd() {
    		 initAd();
    		 // The previous banner is destroyed and its view removed before a new ad object is
    		 // created, so this class keeps at most one live banner.
    		 hideAd();
    		 Log.i(JNIHelper.getSdkConfig().adName, "DefaultBannerAd@loadAd:"+adParams.getPositionId());
    		 bannerAd = new UnifiedVivoBannerAd(mActivity , adParams , bannerAdListener);
    		 bannerAd.loadAd();
     }
     
     private void showAdView() {
				 if(adView != null) { 
						 bannerContainer.addView(adView);    		 
				 }
     }
     
     public void showAd() {
    	 loadAd();
    	 // loadAd has just cleared adView, so unless onAdReady has already run, this adds nothing
    	 // and the view is attached from onAdReady.
    	 showAdView();
     }
     
     public void hideAd() {
    	 // Views are removed first, then the banner is destroyed and both references are cleared,
    	 // so the next load starts from an empty container.
    	 bannerContainer.removeAllViews();
    	 if(bannerAd!= null) {
	    		 bannerAd.destroy();
					 bannerAd = null;
    	 }
    	 if(adView!=null) {
    		 adView = null;
    	 }
     }
     
     private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
			@Override
			public void onAdShow() {
				Log.d(JNIHelper.getSdkConfig().adName,"DefaultBannerAd@onAdShow");
			}
			
			@Override
			public void onAdReady(View adView) {
				Log.d(JNIHelper.getSdkConfig().adName,"DefaultBannerAd@onAdReady");
				// The view must be stored before showAdView, which adds only a non-null adView.
				DefaultBannerAd.this.adView = adView;
	      DefaultBannerAd.this.showAdView();
			}
			
			@Override
			public void onAdFailed(VivoAdError error) {
				Log.d(JNIHelper.getSdkConfig().adName,"DefaultBannerAd@onAdFailed:"+ error.getCode()+",msg="+ error.getMsg());
			}
			
			@Override
			public void onAdClose() {
				Log.d(JNIHelper.getSdkConfig().adName,"DefaultBannerAd@onAdClose");
			}
			
			@Override
			public void onAdClick() {
				Log.d(JNIHelper.getSdkConfig().adName,"DefaultBannerAd@onAdClick");
			}
		};
}
