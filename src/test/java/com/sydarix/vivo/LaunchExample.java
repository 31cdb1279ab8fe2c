package com.sydarix.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import aa.b.c.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The launch, doing the host's part: Android starts the manifest's launcher activity, the player
 * agrees to the privacy dialog, and each activity that the last one asks for is started in turn
 * until the game's activity runs; then the game, from its own thread, shows a banner and the native
 * interstitial. Run with -Drobolectric.logging=stdout to see each step.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launchesThroughSplashAndHealthAdviceToTheGame() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashAdShowActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_yes).performClick();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertEquals(UnityPlayerActivity.class, activity.getClass());
        Thread unityMain = new Thread(() -> {
            a.showBanner("");
            a.showNativeInterstitial("0");
        }, "UnityMain");
        unityMain.start();
        unityMain.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.tv_app_title));
    }
}
