/*
 * Bottom banner that keeps the load, bid and render flow of NativeBannerAd and changes only how
 * its container is sized.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.sydarix.common.DensityUtil;
import com.sydarix.jni.JNIHelper;

public class NativeTemplateBannerAd extends NativeBannerAd {
    public NativeTemplateBannerAd(VivoAd mVivoAd, Activity activity, String adId) {
        super(mVivoAd, activity, adId);
        this.TAG = "NativeTemplateBannerAd";
    }

    /**
     * Runs from the superclass constructor, before TAG is reassigned. Unlike the base version it
     * sets no height, so the container wraps its content, and in landscape it stores the computed
     * pixel width in adWidth.
     */
    @Override
    protected void layoutSize(){
        RelativeLayout.LayoutParams rllpMask = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllpMask.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rllpMask.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        if (JNIHelper.getSdkConfig().screenOrientation.equals("landscape")) {
            float screenWidth = DensityUtil.getWidthInPx(this.mActivity);
            float adWidthPx = screenWidth * this.adWidth_ratio;
            this.adWidth = (int) adWidthPx;
            int widthOffset = (int)(screenWidth - adWidthPx);
            int sideOffset = widthOffset / 2;

            rllpMask.setMargins(sideOffset, 0, sideOffset, 0);
        }
        else {
            rllpMask.setMargins(0,0, 0, 0);
        }

        this.bannerContainer.setLayoutParams(rllpMask);
    }
}
