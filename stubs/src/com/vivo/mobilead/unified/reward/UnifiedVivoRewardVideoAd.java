/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Showing it shows a plain dialog as the video; the reward is verified once PLAY_MILLIS of play
 * have passed, and closing earlier gives none.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd {
    public static final long PLAY_MILLIS = 5000;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(adParams.getPositionId());
        this.listener = listener;
    }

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

    public void showAd(Activity activity) {
        final Runnable reward = new Runnable() {
            @Override
            public void run() {
                listener.onRewardVerify();
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("激励视频")
                .setMessage(positionId)
                .setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mainHandler.removeCallbacks(reward);
                        listener.onAdClose();
                    }
                })
                .show();
        listener.onAdShow();
        mainHandler.postDelayed(reward, PLAY_MILLIS);
    }
}
