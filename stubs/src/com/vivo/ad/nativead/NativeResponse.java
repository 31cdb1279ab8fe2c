/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * One native ad: a large-image app download (material mode 2, ad type 2, not installed) whose
 * image (purple, 128x72) and icon (pink) are plain PNGs in data URLs, which Glide reads.
 */
public class NativeResponse extends StandInAd {
    private static final int IMG_WIDTH = 128;
    private static final int IMG_HEIGHT = 72;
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
        return Collections.singletonList(pngDataUrl(IMG_WIDTH, IMG_HEIGHT, Color.rgb(0x5E, 0x35, 0xB1)));
    }

    public int[] getImgDimensions() {
        return new int[]{IMG_WIDTH, IMG_HEIGHT};
    }

    public String getIconUrl() {
        return pngDataUrl(48, 48, Color.rgb(0xD8, 0x1B, 0x60));
    }

    /** A PNG of one solid colour as a data URL. */
    private static String pngDataUrl(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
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
