/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.StandInAd;

import java.util.Collections;

/** A load answers onADLoaded with one response, or onNoAD for an empty position id. */
public class VivoNativeAd extends StandInAd {
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        super(params.getPositionId());
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasPositionId()) {
                    listener.onADLoaded(Collections.singletonList(new NativeResponse(positionId, listener)));
                } else {
                    listener.onNoAD(new AdError("position id is empty"));
                }
            }
        });
    }
}
