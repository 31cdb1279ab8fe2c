/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A loaded banner is a plain view showing its position id. */
public class UnifiedVivoBannerAd extends StandInAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed = false;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(adParams.getPositionId());
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!hasPositionId()) {
                    listener.onAdFailed(new VivoAdError(402, "position id is empty"));
                    return;
                }
                // Nothing on this view ever calls onAdClick or onAdClose, while the vivo SDK calls
                // them when a banner is tapped or closed.
                TextView view = new TextView(activity);
                view.setText(positionId);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.DKGRAY);
                view.setPadding(40, 20, 40, 20);
                listener.onAdReady(view);
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
