/*
 * Loads and shows one rewarded video at a time through the vivo unified ad SDK and reports the
 * outcome to vivoAd._iAdListeners as a completion or a failure tagged "Video". showAd creates the
 * SDK ad object if needed, starts a load and marks the ad as wanted. onAdReady then sends the
 * price notice and, because showable is set, calls showAd again; that call finds is_loaded true
 * and displays the video. The callbacks share is_loaded, showable and is_reward_verified, and each
 * close or failure ends in hideAd, which drops the SDK object so the next showAd builds a fresh
 * one.
 */
package com.sydarix.vivo;

import android.app.Activity;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoAd {

    private Activity mActivity;
    private UnifiedVivoRewardVideoAd videoAd;
    private VivoAd vivoAd;
    private String adId;
    private boolean is_reward_verified;
    /**
     * Competing price used by handlerBidding; with its initial 0, any vivo price of 0 or more
     * wins.
     */
    private int otherAdPrice = 0;



    /**
     * Handed to the SDK in initAd; its callbacks drive the load-then-show handoff and the final
     * completion or failure report.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdReady");
            // The bid notice goes out before is_loaded is set, so it is sent once per loaded ad
            // and before that ad is shown.
            handlerBidding();

            is_loaded = true;
            // Set when showAd ran before the load finished; the second showAd skips loading
            // because is_loaded is now true, then shows the video.
            if(showable){
                showAd();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdFailed: " + vivoAdError.toString());
            vivoAd._iAdListeners.doFail(
                    "Video",
                    "暂无视频");
            // Dropping the object here means a retry through showAd starts a fresh load instead of
            // reusing the failed ad.
            hideAd();
        }

        @Override
        public void onAdClick() {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdClick");
        }

        @Override
        public void onAdShow() {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdShow");
        }

        @Override
        public void onAdClose() {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onAdClose");
            // is_reward_verified is set only by onRewardVerify and cleared at every showAd, so
            // closing before verification reports a failure instead of completion.
            if (is_reward_verified) {
                vivoAd._iAdListeners.doComplete("Video");
            } else {
                vivoAd._iAdListeners.doFail("Video", "视频未播放完成,无法领取奖励");
            }
            is_loaded = false;
            hideAd();
        }

        @Override
        public void onRewardVerify() {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onRewardVerify");
            is_reward_verified = true;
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
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"onVideoError: " + vivoAdError.toString());
            // Playback errors are reported with the same failure text as a failed load, and they
            // also discard the ad object.
            vivoAd._iAdListeners.doFail(
                    "Video",
                    "暂无视频");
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

    public RewardVideoAd(VivoAd vivoAd, Activity activity, String adid) {
        this.vivoAd = vivoAd;
        this.mActivity = activity;
        adId = adid;
    }

    /**
     * Builds the SDK ad only when none exists and wires both listeners; after hideAd nulls
     * videoAd, the next call builds a new one.
     */
    private void initAd() {
        if (videoAd == null) {
            AdParams.Builder builder = new AdParams.Builder(adId);
            builder.setWxAppid("自己媒体申请的微信 appid");
            AdParams adParams = builder.build();
            videoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, rewardVideoAdListener);
            videoAd.setMediaListener(mediaListener);
        }
    }

    /**
     * Example: otherAdPrice 0 and getPrice 5 give currentPrice 1, so a win at 1 is sent; getPrice
     * 0 still wins (0 >= 0), but 1 is cut back to 0; a price below otherAdPrice sends a loss
     * notice with code 1 and otherAdPrice.
     */
    private void handlerBidding(){
        if (videoAd != null) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"vivo ad price: " + videoAd.getPrice());
            if (videoAd.getPrice() >= otherAdPrice) {
                int currentPrice = otherAdPrice + 1;
                // 上报的价格不能超过 getPrice()
                if (currentPrice > videoAd.getPrice()) {
                    currentPrice = videoAd.getPrice();
                }
                videoAd.sendWinNotification(currentPrice);
            } else {
                videoAd.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    private void loadAd() {
        initAd();
        // Skips the request when an ad is already loaded, so the repeat showAd from onAdReady does
        // not load again.
        if(videoAd != null && !is_loaded){
            is_loaded = false;
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"RewardVideoAd.loadAd()--start:"+adId);
            videoAd.loadAd();
        }
    }

    public void showAd() {
        // Cleared before every show attempt so that a reward from an earlier video cannot count
        // for this one.
        is_reward_verified = false;
        loadAd();
        if (videoAd != null) {
            showable = true;
            // On the first call the load has only just started, so this returns; the video appears
            // when onAdReady calls back in.
            if(!is_loaded){
                LogUtil.debug(JNIHelper.getSdkConfig().adName,"this.is_loaded=false");
                return;
            }
            videoAd.showAd(mActivity);
        }
    }


    /**
     * is_loaded is true from onAdReady until a close or hideAd; showable means a show was
     * requested and should run as soon as the ad is ready.
     */
    private boolean is_loaded = false;
    private boolean showable = false;

    /**
     * Resets both flags and drops the SDK object, so the next showAd goes through initAd and a new
     * load.
     */
    public void hideAd() {
        is_loaded = false;
        showable = false;
        if(videoAd != null){
            videoAd = null;
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"RewardVideoAd@hideAd()");
    }
}
