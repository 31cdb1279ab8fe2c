/*
 * Shows one vivo native ad as a centered interstitial panel in a layer added over the activity.
 * The constructor sizes and places the panel once, from the screen orientation and size. showAd
 * either renders a held response or starts a new load, whose listener clears the old panel, keeps
 * the first response, reports a win or loss price and renders it as a large-image view. Closing
 * and load failure are both passed to vivoAd._iAdListeners as events before the panel is cleared.
 * hideAd empties the panel and drops the response, so the next showAd loads again.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydarix.common.DensityUtil;
import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeInterstitialAd {
    private Activity mActivity;
    private VivoAd vivoAd;
    private VivoNativeAd mNativeAd;
    private NativeResponse nativeResponse;

    private RelativeLayout rootContainer = null;
    /**
     * The centered panel that receives the inflated ad view; its size is fixed in the constructor.
     */
    private RelativeLayout interstitialContainer = null;

    private boolean is_preload = false;
    private String adId;
    private FrameLayout.LayoutParams mPrivacyLayout = null;

    //头条，广点通给的出价，如果出价高于这个出价就上报竞胜，否则上报竞败
    private int otherAdPrice = 0;

    /**
     * Computes the panel size once; later orientation or size changes are not applied, because no
     * method lays it out again.
     */
    public NativeInterstitialAd(VivoAd mVivoAd, Activity activity, String adId) {
        vivoAd = mVivoAd;
        mActivity = activity;
        this.adId = adId;

        this.rootContainer = new RelativeLayout(mActivity);
        this.interstitialContainer = new RelativeLayout(mActivity);

        mActivity.addContentView(this.rootContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams rllpMask = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllpMask.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rllpMask.addRule(RelativeLayout.CENTER_VERTICAL);

        boolean is_landscape = JNIHelper.getSdkConfig().screenOrientation.equals("landscape");
        // Landscape uses 60 percent of each screen dimension, portrait 95 percent of the width.
        float ratio = is_landscape ? 0.6f : 0.95f;

        float screenWidth = DensityUtil.getWidthInPx(this.mActivity);
        float screenHeight = DensityUtil.getHeightInPx(this.mActivity);

        float adWidth = screenWidth * ratio;
        int widthOffset = (int) (screenWidth - adWidth);
        int sideOffset = widthOffset / 2;

        // E.g. landscape 1920x1080 gives width 1152, side margins 384, height 648 and top and
        // bottom margins 216.
        float adHeight = screenHeight * ratio;
        int heightOffset = (int) (screenHeight - adHeight);
        int tbOffset = heightOffset / 2;

        if (is_landscape) {
            rllpMask.setMargins(sideOffset, tbOffset, sideOffset, tbOffset);
        }
        else {
            // Portrait uses side margins only and a third of the screen height. On a 1080 x 1920
            // screen, the width 1026 leaves 54, so each margin is 27 and the height is 640; the
            // computed top and bottom offsets go unused.
            rllpMask.rightMargin = sideOffset;
            rllpMask.leftMargin = sideOffset;

            rllpMask.height = (int)(screenHeight/3);
        }

        this.interstitialContainer.setLayoutParams(rllpMask);
        this.rootContainer.addView(this.interstitialContainer);
    }

    /**
     * Creates the ad object only when none exists, requesting a single ad and reporting results to
     * mNativeAdListener.
     */
    private void initAd() {
        if (this.mNativeAd==null) {
            NativeAdParams.Builder builder = new NativeAdParams.Builder(adId);
            builder.setWxAppId("自己媒体申请的微信 appid");
            builder.setAdCount(1);
            builder.setUsePrivacyAndPermission(false);

            mNativeAd = new VivoNativeAd(mActivity, builder.build(), mNativeAdListener);
        }
    }

    private void loadAd() {
        if (mNativeAd != null) {
            // Clearing the old instance forces initAd to build a fresh ad object for each load.
            mNativeAd = null;
        }

        initAd();
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@loadAd: " + this.adId);
        if(mNativeAd != null){
            mNativeAd.loadAd();
        }
    }

    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // A null or empty list, or a null first item, is ignored without an event, and the
            // current panel stays.
            if (list!= null && list.size()>0)
            {
                if(list.get(0) == null) return;

                // Must run before the assignment, because hideAd nulls nativeResponse.
                NativeInterstitialAd.this.hideAd();

                LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@onADLoaded -- size : "+list.size());

                nativeResponse = list.get(0);

                handlerBidding();

                // Rendering waits for showAd while is_preload is set.
                if(!is_preload) showResponse();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@onAdShow广告加载失败" + adError.getErrorMsg());
            // 广告请求失败
            NativeInterstitialAd.this.hideAd();
            // Failure first clears the panel, then sends the error event under the same event name
            // that close uses.
            NativeInterstitialAd.this.vivoAd._iAdListeners.sendEvent("native_intersititial_event", "error");
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@onClick" + nativeResponse.getTitle());
            // 用户点击了该广告
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@onAdShow");
            // 广告展示的时候回调
        }
    };

    private void doShowAd(NativeResponse nativeResponse) {
        if (nativeResponse == null) {
            return;
        }

        int materialMode = nativeResponse.getMaterialMode();

        // Only material modes 2 and 6 are drawn; other modes keep the response but show nothing.
        if (materialMode== 2 ||
                materialMode== 6){
            showLargeImageAd();
        }
    }

    /**
     * Reports a win at the lower of otherAdPrice + 1 and vivo's price when vivo's price is at
     * least otherAdPrice, and otherwise a loss with reason 1. With otherAdPrice 0 and a price of
     * 30, the win is reported at 1.
     */
    private void handlerBidding(){
        if(nativeResponse != null){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@vivo ad price: " + nativeResponse.getPrice());

            int vivoPrice = nativeResponse.getPrice();

            if(vivoPrice >= otherAdPrice){ //比价
                int price = otherAdPrice + 1;
                if (price > nativeResponse.getPrice()) {
                    price = nativeResponse.getPrice();
                }
                nativeResponse.sendWinNotification(price);
            } else {
                nativeResponse.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    /**
     * Shows either the logo image or the text tag, never both: the bitmap logo, then the mark URL
     * via Picasso, then the mark text, the ad tag, or a fixed label.
     */
    private void renderAdLogoAndTag(NativeResponse nativeResponse, View adContainer) {
      ImageView logo = adContainer.findViewById(R.id.iv_ad_mark_logo);
      TextView adTag = adContainer.findViewById(R.id.tv_ad_mark_text);
      if (nativeResponse.getAdLogo() != null) {
          logo.setVisibility(View.VISIBLE);
          adTag.setVisibility(View.GONE);
          logo.setImageBitmap(nativeResponse.getAdLogo());
      } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
        logo.setVisibility(View.VISIBLE);
        adTag.setVisibility(View.GONE);
        Picasso.with(rootContainer.getContext()).load(nativeResponse.getAdMarkUrl()).into(logo);
      } else {
            String tag = "";
          if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
              tag = nativeResponse.getAdMarkText();
          } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
              tag = nativeResponse.getAdTag();
          } else {
              tag = "广告";
          }
        adTag.setVisibility(View.VISIBLE);
        logo.setVisibility(View.GONE);
              adTag.setText(tag);
      }
    }

    /**
     * Inflates the large-image layout, fills the title, icon, button and ad mark, then attaches
     * the view and registers it for clicks. The main image is sized and loaded only after the
     * first layout pass, when its width is known.
     */
    private void showLargeImageAd() {
        VivoNativeAdContainer adContainer = (VivoNativeAdContainer) LayoutInflater.from(rootContainer.getContext()).inflate(R.layout.layout_stream_large_image, null);

        final ImageView adImage = adContainer.findViewById(R.id.iv_image);
        ImageView adIcon = adContainer.findViewById(R.id.iv_icon);
        LinearLayout adAppLayout = adContainer.findViewById(R.id.ll_app_info);
        TextView adAppTitle = adContainer.findViewById(R.id.tv_app_title);
        Button interactButton = adContainer.findViewById(R.id.btn_install);
        TextView adTitle = adContainer.findViewById(R.id.tv_title);

        ImageView closeButton = adContainer.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@close");
                // The close event is sent before hideAd clears the view and the response.
                NativeInterstitialAd.this.vivoAd._iAdListeners.sendEvent("native_intersititial_event", "close");
                NativeInterstitialAd.this.hideAd();
            }
        });

        //要根据图片大小做自适应
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the resize runs once;
                        // builds before JELLY_BEAN only have the older method name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            adContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            adContainer.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }

                        // Reads the nativeResponse field at layout time, which comes after this
                        // method has returned.
                        int imageWidth = nativeResponse.getImgDimensions()[0];
                        int imageHeight = nativeResponse.getImgDimensions()[1];

                        int width = adImage.getMeasuredWidth();
                        // Keeps the image's aspect ratio at the measured width: a 1280 x 720 image
                        // in a 1000 px wide view gets round(1000 / 1280 * 720) = 563 px.
                        int height = Math.round((float) width / imageWidth * imageHeight);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
                        layoutParams.height = height;
                        adImage.setLayoutParams(layoutParams);

                        // The image is loaded after its height is set, so Glide fills the resized
                        // view.
                        Glide.with(rootContainer.getContext()).load(nativeResponse.getImgUrl().get(0)).into(adImage);
                    }
                }
        );

        String icon_url = nativeResponse.getIconUrl();

        if (!TextUtils.isEmpty(icon_url)) {
            // URLs ending in .gif go through Glide's GIF decoder so they animate; others load as
            // plain images.
            if (icon_url.endsWith(".gif")) {
                Glide.with(rootContainer.getContext()).asGif().load(icon_url).into(adIcon);
            }
            else {
                Glide.with(rootContainer.getContext()).load(icon_url).into(adIcon);
            }
        }

        int adType = nativeResponse.getAdType();
        // A website ad hides the app row and shows the plain title. Other types put the title in
        // the app row. An RPK ad then hides the button, and the rest style it by app status.
        if (adType == VAdType.AD_WEBSITE) {
            adAppLayout.setVisibility(View.GONE);
            adTitle.setText(nativeResponse.getTitle());
        }
        else {
            adTitle.setVisibility(View.GONE);
            adAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType()==VAdType.AD_RPK) {
                interactButton.setVisibility(View.GONE);
            }
            else {
                setButton(nativeResponse, interactButton);
            }
        }

        renderAdLogoAndTag(nativeResponse, adContainer);

        // The vivo logo is placed top-left with zero margins through the params from
        // createLogoLayout.
        nativeResponse.bindLogoView(createLogoLayout());
        interstitialContainer.addView(adContainer);

        // Passing interactButton registers it as the ad's action button, in addition to the
        // container.
        nativeResponse.registerView(adContainer, interactButton);
    }

    /**
     * Builds new params on each call and also keeps them in mPrivacyLayout, replacing any earlier
     * ones.
     */
    private FrameLayout.LayoutParams createLogoLayout() {
        mPrivacyLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mPrivacyLayout.topMargin = DensityUtil.dip2px(mActivity, 0);
        mPrivacyLayout.leftMargin = DensityUtil.dip2px(mActivity, 0);
        mPrivacyLayout.gravity = Gravity.TOP | Gravity.LEFT;
        return mPrivacyLayout;
    }

    private void setButton(NativeResponse nativeResponse, Button interactButton) {
        int status =  nativeResponse.getAPPStatus();
        // Any status other than 0 or 1 falls through to the third background.
        switch (status) {
            case 0:
                interactButton.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;//安装
            case 1:
                interactButton.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;//打开
            default:
                interactButton.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;//详情
        }
    }

    private void showResponse(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@showResponse()");
        if(this.nativeResponse != null){
            NativeInterstitialAd.this.doShowAd(this.nativeResponse);
        }
    }

    /**
     * A held preloaded response is shown at once; otherwise a new ad is loaded, and is_preload is
     * cleared either way.
     */
    public void showAd(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@showAd()");
        if(this.is_preload && this.mNativeAd != null && this.nativeResponse != null) showResponse();
        else loadAd(); //如果提前加载了成功，就直接show()
        this.is_preload = false;
    }

    /**
     * Clearing nativeResponse here makes a later showAd load a new ad instead of redisplaying the
     * old one.
     */
    public void hideAd(){
        this.interstitialContainer.removeAllViews();
        if(this.nativeResponse != null) this.nativeResponse = null;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd@hideAd()");
    }
}
