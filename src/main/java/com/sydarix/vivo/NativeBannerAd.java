/*
 * Shows one vivo native ad as a strip along the bottom of the screen, in a layer added over the
 * activity's content. The constructor adds a full-screen root layout holding the banner container
 * and positions it through layoutSize. showAd either renders a response already held or starts a
 * new load. The load's listener clears the old banner, keeps the first response, reports a win or
 * loss price against otherAdPrice and renders it. hideAd empties the container and drops the
 * response, so a showAd that follows it always starts a new load.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class NativeBannerAd {
    protected String TAG = "NativeBannerAd";
    protected Activity mActivity;
    private VivoAd vivoAd;
    private VivoNativeAd mNativeAd;
    private NativeResponse nativeResponse;

    /**
     * Full-screen layer added once to the activity; it only hosts bannerContainer.
     */
    private RelativeLayout rootContainer = null;
    /**
     * Holds the inflated ad view; hideAd empties it and layoutSize sets its position.
     */
    protected RelativeLayout bannerContainer = null;

    /** 广告控件的宽高-根据样式返回的数据，机型分辨率自行适配 */
    protected float adWidth_ratio = 0.5f;
    protected int adWidth;
    /**
     * Banner height in pixels, used by the base layoutSize and replaced by each showAd call.
     */
    private int adHeight = 100;
    /**
     * When true, onADLoaded stores the response without rendering it; showAd resets it to false
     * after every call.
     */
    private boolean is_preload = false;
    private String adId;
    private LinearLayout mFiveLayout = null;
    private FrameLayout.LayoutParams mPrivacyLayout = null;

    //头条，广点通给的出价，如果出价高于这个出价就上报竞胜，否则上报竞败
    private int otherAdPrice = 0;

    public NativeBannerAd(VivoAd mVivoAd, Activity activity, String adId) {
        this.vivoAd = mVivoAd;
        this.mActivity = activity;
        this.adId = adId;

        this.rootContainer = new RelativeLayout(mActivity);
        this.bannerContainer = new RelativeLayout(mActivity);

        // addContentView layers the root over the existing content instead of replacing it.
        mActivity.addContentView(this.rootContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        this.rootContainer.addView(this.bannerContainer);

        // layoutSize is overridable, so a subclass version runs here, before the subclass
        // constructor body.
        layoutSize();
    }

    /**
     * Centers the container at the bottom with a fixed height. In landscape, equal side margins
     * narrow it to adWidth_ratio of the screen width: 1920 px at ratio 0.5 gives an offset of 960
     * and margins of 480 each.
     */
    protected void layoutSize(){
        RelativeLayout.LayoutParams rllpMask = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllpMask.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rllpMask.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Height is fixed in pixels, while the width still wraps the content inside the margins.
        rllpMask.height = this.adHeight;

        if (JNIHelper.getSdkConfig().screenOrientation.equals("landscape")) {
            float screenWidth = DensityUtil.getWidthInPx(this.mActivity);

            float adWidth = screenWidth * this.adWidth_ratio;
            int widthOffset = (int) (screenWidth - adWidth);
            int sideOffset = widthOffset / 2;

            rllpMask.setMargins(sideOffset, 0, sideOffset, 0);
        }
        else {
            // Portrait uses no margins, so the banner may span the full width.
            rllpMask.setMargins(0,0, 0, 0);
        }

        this.bannerContainer.setLayoutParams(rllpMask);
    }

    /**
     * Builds an ad object only when none exists, asking for a single ad and registering
     * mNativeAdListener for the results.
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
            // Dropping the old instance makes initAd build a fresh ad object for every load.
            mNativeAd = null;
        }

        initAd();
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@loadAd: " + this.adId);
        if(mNativeAd != null){
            mNativeAd.loadAd();
        }
    }

    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // A null or empty list, or a null first item, leaves the current banner and response
            // untouched.
            if (list!= null && list.size()>0)
            {
                if(list.get(0)==null) return;

                // hideAd runs before the assignment because it nulls nativeResponse; in the
                // reverse order the new response would be lost.
                NativeBannerAd.this.hideAd();

                LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@onADLoaded -- size : "+list.size());

                nativeResponse = list.get(0);

                // The price is reported before rendering, whether or not the ad is then shown.
                handlerBidding();

                // With is_preload set, the response is kept until showAd calls showResponse.
                if(!is_preload) showResponse();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // On failure the banner is only logged; whatever was showing stays.
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@onAdShow广告加载失败" + adError.getErrorMsg());
            // 广告请求失败
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@onClick" + nativeResponse.getTitle());
            // 用户点击了该广告
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@onAdShow");
            // 广告展示的时候回调
        }
    };

    private void doShowAd(NativeResponse nativeResponse) {
        if (nativeResponse == null) {
            return;
        }

        // Only material modes 2, 3 and 6 are rendered; any other mode keeps the response but adds
        // no view.
        int materialMode = nativeResponse.getMaterialMode();

        if (materialMode == 2 ||
                materialMode == 3 ||
                materialMode == 6){
            showTinyImageAd();
        }
    }

    /**
     * If vivo's price is at least otherAdPrice, the win is reported at the lower of otherAdPrice +
     * 1 and vivo's price. With otherAdPrice 0, a price of 50 reports 1, and a price of 0 reports
     * 0.
     */
    private void handlerBidding(){
        if(nativeResponse != null){
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@vivo ad price: " + nativeResponse.getPrice());

            int vivoPrice = nativeResponse.getPrice();

            if(vivoPrice >= otherAdPrice){ //比价
                int price = otherAdPrice + 1;
                if (price > nativeResponse.getPrice()) {
                    price = nativeResponse.getPrice();
                }
                nativeResponse.sendWinNotification(price);
            } else {
                // A lower vivo price reports a loss with reason code 1 and the competing price.
                nativeResponse.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    /**
     * Shows exactly one ad mark: the bitmap logo first, then the mark URL loaded by Picasso,
     * otherwise a text tag taken from the mark text, then the ad tag, then a fixed fallback label.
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
     * Reads the nativeResponse field, so it needs a stored response; doShowAd is reached through
     * showResponse, which checks this.
     */
    private void showTinyImageAd() {
        VivoNativeAdContainer adContainer = (VivoNativeAdContainer) LayoutInflater.from(rootContainer.getContext()).inflate(R.layout.layout_stream_tiny_image, null);
        ImageView adImage = adContainer.findViewById(R.id.iv_image);
        TextView adTitle = adContainer.findViewById(R.id.tv_title);

        ImageView closeButton = adContainer.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@close");
                // Closing clears the view and the response, so the next showAd has to load again.
                NativeBannerAd.this.hideAd();
            }
        });

        // The first image URL is loaded only when the list exists and its first entry is non-null.
        if (nativeResponse.getImgUrl() != null && nativeResponse.getImgUrl().size() > 0 && nativeResponse.getImgUrl().get(0) != null) {
            Picasso.with(rootContainer.getContext()).load(nativeResponse.getImgUrl().get(0)).into(adImage);
        }
        adTitle.setText(nativeResponse.getTitle());

        renderAdLogoAndTag(nativeResponse, adContainer);

        bannerContainer.addView(adContainer);

        // Registered after the view joins the container; the null second argument registers no
        // separate action button.
        nativeResponse.registerView(adContainer, null);
    }

    private void showResponse(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@showResponse()");
        if(this.nativeResponse != null){
            NativeBannerAd.this.doShowAd(this.nativeResponse);
        }
    }

    /**
     * Sets the banner size, relaying out only if the ratio or height changed. It then shows a
     * preloaded response if one exists, and otherwise starts a load.
     */
    public void showAd(float width_ratio, int height){
        boolean changed = false;
        if(this.adWidth_ratio != width_ratio || this.adHeight != height){
            changed = true;
        }

        this.adWidth_ratio = width_ratio;
        this.adHeight = height;

        // Skipping layoutSize when nothing changed avoids resetting the container's layout params
        // on every show.
        if(changed) layoutSize();

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@showAd()");
        if(this.is_preload && this.mNativeAd != null && this.nativeResponse != null) showResponse();
        else loadAd(); //如果提前加载了成功，就直接show()
        this.is_preload = false;
    }

    /**
     * Safe to call when nothing is shown; removeAllViews on an empty container does nothing.
     */
    public void hideAd(){
        this.bannerContainer.removeAllViews();
        if(this.nativeResponse != null) this.nativeResponse = null;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeBannerAd@hideAd()");
    }
}
