/*
 * Loads and shows a vivo interstitial ad, as an image or a video depending on is_image_ad. showAd
 * starts a load through loadAd and marks showable. When the SDK calls onAdReady, the bid is
 * reported, is_load is set and showAd runs again, which now finds the ad loaded and shows it.
 * Closing, a load failure or a video error sends an event through vivoAd._iAdListeners and calls
 * hideAd, which drops the ad object so the next showAd builds a new one.
 */
package com.sydarix.vivo;

import android.app.Activity;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class DefaultInterstitialAd {
	private String adId;
  private Activity mActivity;
  private VivoAd vivoAd;
  /**普通图片广告*/
  private boolean is_image_ad = true;
	private AdParams imageAdParams;
	private AdParams videoAdParams;
	private UnifiedVivoInterstitialAd interstitialAd;
	private boolean showable = false;
	/**是否已经预加载完成*/
	private boolean is_load = false;

   public DefaultInterstitialAd(VivoAd vivoad,Activity mAct, String id) {
    	 vivoAd = vivoad;
    	 mActivity = mAct;
    	 adId = id;
   }
   
   private void initAd() {
		 // The ad object is created only when none exists; the image and video branches differ
		 // only in which params field they fill.
		 if(interstitialAd == null) {
		   	 if(is_image_ad) {
		   		 AdParams.Builder builder = new AdParams.Builder(adId);
    	      builder.setWxAppid("自己媒体申请的微信 appid");
    	      imageAdParams = builder.build();
    	      interstitialAd = new UnifiedVivoInterstitialAd(mActivity, imageAdParams, interstitialAdListener);
    	      interstitialAd.setMediaListener(mediaListener);
		   	 }else {
		   		 AdParams.Builder builder = new AdParams.Builder(adId);
   	      builder.setWxAppid("自己媒体申请的微信 appid");
   	      videoAdParams = builder.build();
   	      interstitialAd = new UnifiedVivoInterstitialAd(mActivity, videoAdParams, interstitialAdListener);
   	      interstitialAd.setMediaListener(mediaListener);
		   	 }
	   }
   }
   /**加载图片广告 */
   private void loadImgAd(){
	  interstitialAd.loadAd();
   }
   /**加载视频广告 */
   private void loadVideoAd() {
	    interstitialAd.loadVideoAd();
   }
   /**进行竞价处理 */
   private void handlerBidding() {
	   if(interstitialAd != null) {
		   LogUtil.debug(JNIHelper.getSdkConfig().adName,"vivo ad price: "+interstitialAd.getPrice());
	       // The win price is otherAdPrice plus one, capped at the vivo price: with price 500 and
	       // otherAdPrice 0 the win is 1, and with price 0 and otherAdPrice 0 it is capped to 0. A
	       // lower vivo price sends a loss notice with code 1 and the competing price.
	       if(interstitialAd.getPrice() >= otherAdPrice) {
			     int winPrice = otherAdPrice + 1;
			     if(winPrice > interstitialAd.getPrice()) {
				       winPrice = interstitialAd.getPrice();
			     }
			     interstitialAd.sendWinNotification(winPrice);
	       }else{
		       interstitialAd.sendLossNotification(1, otherAdPrice);
	       }
	   }
   }
   /**显示图片广告 */
   private void showImgAd(){
  	  if(interstitialAd!=null)interstitialAd.showAd();
   }
   /**显示视频广告*/
   private void showVideoAd(){  
	  if(interstitialAd!=null) interstitialAd.showVideoAd(mActivity);
   }
   
   private void loadAd() {
	   initAd();
   		// Returning when is_load is true keeps a second showAd from starting a new load of an ad
   		// that is already ready.
   		if(interstitialAd == null || is_load) {
   			 LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd@loadAd(),interstitialAd-is-null OR is_load-is-true"); 
   			return;
   		}
   		is_load = false;
   		LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd@loadAd: "+adId);
      if(is_image_ad) loadImgAd();
      else loadVideoAd();
   }
   
   public void showAd() {
	  loadAd();
	  if(interstitialAd != null){
		  // showable records the request so that onAdReady can show the ad once loading finishes.
		  showable = true;
		  if (!is_load) {
			 LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd@showAd(),is_load=false"); 
			 return;
		  }
	   if(is_image_ad) showImgAd();
	   else showVideoAd();
	  }
   }
   
   public void hideAd() {
	   // Clearing both flags and the reference makes the next loadAd go through initAd again and
	   // create a new ad object.
	   is_load = false;
	   showable = false;
	   if(interstitialAd != null){
		     interstitialAd = null;
	   }
	   LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd@hideAd()"); 
   }
   
   /**
    * The competing price that handlerBidding compares against; at 0, any non-negative vivo price
    * wins.
    */
   private int otherAdPrice = 0;
   
   private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
			@Override
			public void onAdShow() {
				 LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdShow");
			}
			
			@Override
			public void onAdReady() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdReady");
				// The bid is reported before is_load is set, so the win or loss notice goes out
				// before any show.
				handlerBidding();
				is_load = true;
				// A showAd that came before loading finished is completed here; the re-entry finds
				// is_load true, skips loading and shows the ad.
				if(showable) {
					showAd();
				}
			}
			
			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"DefaultInterstitialAd@onAdFailed: "+vivoAdError.toString()); 
				vivoAd._iAdListeners.sendEvent("default_intersititial_event", "error");
				hideAd();
			}
			
			@Override
			public void onAdClose() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdClose");
				vivoAd._iAdListeners.sendEvent("default_intersititial_event", "close");
				// A shown ad is used up, so the next showAd loads a fresh one.
				hideAd();
			}
			
			@Override
			public void onAdClick() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdClick");
			}
		};
		
		private MediaListener mediaListener = new MediaListener() {
			@Override
			public void onVideoStart() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoStart");
			}
			
			@Override
			public void onVideoPause() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoPause");
			}
			
			@Override
			public void onVideoPlay() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoPlay");
			}
			
			@Override
			public void onVideoError(VivoAdError vivoAdError) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoError: "+vivoAdError.toString());
				// A playback error ends the ad the same way as a load failure.
				vivoAd._iAdListeners.sendEvent("default_intersititial_event", "error");
				hideAd();
			}
			
			@Override
			public void onVideoCompletion() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoCompletion");
			}
			
			@Override
			public void onVideoCached() {
				LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoCached");
			}
		};
	 
}
