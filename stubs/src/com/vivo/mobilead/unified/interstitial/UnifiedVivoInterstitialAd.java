/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Showing it shows a plain dialog whose close button calls onAdClose. */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(adParams.getPositionId());
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The media listener is ignored in this stub, so no video callbacks ever arrive, while the
     * vivo SDK reports video playback to it.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasPositionId()) {
                    listener.onAdReady();
                } else {
                    listener.onAdFailed(new VivoAdError(402, "position id is empty"));
                }
            }
        });
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setTitle("广告")
                .setMessage(positionId)
                .setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdClose();
                    }
                })
                .show();
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
