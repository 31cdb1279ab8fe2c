/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * What the stand-in's ads share: answers go through the main looper, as the SDK's callbacks
 * would, and bidding calls are logged.
 */
public abstract class StandInAd {
    protected static final String TAG = "VivoAdStandIn";
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final String positionId;

    protected StandInAd(String positionId) {
        this.positionId = positionId;
    }

    /** A load with an empty position id fails. */
    protected boolean hasPositionId() {
        return positionId != null && positionId.length() > 0;
    }

    public int getPrice() {
        return 100;
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, positionId + ": win notification, price " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i(TAG, positionId + ": loss notification, reason " + reason + ", win price " + winPrice);
    }
}
