/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

/**
 * One native ad: a large-image app download (material mode 2, ad type 2, not installed) whose
 * image and icon URLs point at loopback, where nothing is served.
 */
public class NativeResponse extends StandInAd {
    private final NativeAdListener listener;

    public NativeResponse(String positionId, NativeAdListener listener) {
        super(positionId);
        this.listener = listener;
    }

    public int getMaterialMode() {
        return 2;
    }

    public int getAdType() {
        return 2;
    }

    public int getAPPStatus() {
        return 0;
    }

    public String getTitle() {
        return "广告 " + positionId;
    }

    public List<String> getImgUrl() {
        return Collections.singletonList("http://127.0.0.1/" + positionId + ".png");
    }

    public int[] getImgDimensions() {
        return new int[]{1280, 720};
    }

    public String getIconUrl() {
        return "http://127.0.0.1/" + positionId + "_icon.png";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMarkUrl() {
        return null;
    }

    public String getAdMarkText() {
        return null;
    }

    public String getAdTag() {
        return "广告";
    }

    public void bindLogoView(FrameLayout.LayoutParams layoutParams) {
        Log.i(TAG, positionId + ": logo bound");
    }

    /** The container's clicks answer onClick; registering counts as the ad being shown. */
    public void registerView(VivoNativeAdContainer container, View clickView) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeResponse.this);
            }
        });
        listener.onAdShow(this);
    }
}
