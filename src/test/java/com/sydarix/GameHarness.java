package com.sydarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydarix.jni.JNIHelper;
import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the game's activity as the host does, and reads what reached the screen and Unity.
 */
public final class GameHarness {

    /** JNIHelper's state lives on between tests in one sandbox: each test starts afresh. */
    public static void reset() throws Exception {
        for (String name : new String[]{"iAd", "localConfig"}) {
            Field field = JNIHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        JNIHelper.isInitFinish = false;
    }

    public static ActivityController<UnityPlayerActivity> startGame() {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle();
        return game;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every message the game received, as UnityPlayer's stand-in logged them. */
    public static String unityMessages() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** How many text views with this text are on screen. */
    public static int shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static int shown(View view, String text) {
        int count = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shown(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return count;
    }
}
