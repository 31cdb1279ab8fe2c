/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * A loaded splash is a plain view showing its position id with a skip button; it answers
 * onAdTimeOver after SHOW_MILLIS unless skipped.
 */
public class UnifiedVivoSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            listener.onAdTimeOver();
        }
    };

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(adParams.getPositionId());
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasPositionId()) {
                    listener.onAdFailed(new VivoAdError(402, "position id is empty"));
                    return;
                }
                // No tap on this view calls onAdClick, unlike the vivo SDK, which reports ad taps
                // through it; here only the skip button and the timer answer.
                FrameLayout view = new FrameLayout(activity);
                view.setBackgroundColor(Color.DKGRAY);
                TextView text = new TextView(activity);
                text.setText(positionId);
                text.setTextColor(Color.WHITE);
                view.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                Button skip = new Button(activity);
                skip.setText("跳过");
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainHandler.removeCallbacks(timeOver);
                        listener.onAdSkip();
                    }
                });
                view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                listener.onAdReady(view);
                listener.onAdShow();
                mainHandler.postDelayed(timeOver, SHOW_MILLIS);
            }
        });
    }
}
