package com.sydarix.vivo;

import static com.sydarix.GameHarness.idle;
import static com.sydarix.GameHarness.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sydarix.Local.LocalTools;
import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The launcher chain: privacy consent, splash ad, health advice, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The two ids are copied when the test instance is built, before any test blanks one, so
     * restoreSettings has the values to put back.
     */
    private final AdConfig adConfig = JNIHelper.getAdConfig("VivoAd");
    private final String splashId = adConfig.splash_pos_id;
    private final String mediaId = adConfig.app_id;

    @Before
    public void openStore() {
        // Called before each test so that the tests' LocalTools reads and writes of "ysxy" happen
        // after the store is given the application.
        LocalTools.creator(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreSettings() {
        adConfig.splash_pos_id = splashId;
        adConfig.app_id = mediaId;
    }

    /**
     * setup() takes the activity through create, start and resume; idle() then runs whatever that
     * posted, such as the consent dialog or an ad SDK answer, before the test looks.
     */
    private static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashAdShowActivity.class).setup().get();
        idle();
        return splash;
    }

    /**
     * Clicks inside the most recent alert dialog, so a dialog must have been shown; with none,
     * getLatestAlertDialog gives null and this throws. The idle lets the click's posted reactions
     * run.
     */
    private static void click(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call takes one intent off the activity's started queue, so a second call gives null
     * unless another activity was started in between.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeingStoresConsentAndShowsTheSplashAd() {
        Activity splash = launch();
        click(R.id.dialog_yes);
        assertEquals("true", LocalTools.getLocalDataStr("ysxy"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Exactly one "onPrivacyAgreed" line under that log tag.
        assertEquals(1, ShadowLog.getLogsForTag("VivoUnionStandIn").stream().filter(l -> l.msg.equals("onPrivacyAgreed")).count());
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_view)).getChildCount());
    }

    @Test
    public void rejectingTwiceStoresRefusalAndFinishes() {
        Activity splash = launch();
        click(R.id.dialog_no);
        // The first refusal only shows this toast and leaves the activity running; the second
        // refusal stores "false" and finishes it.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        click(R.id.dialog_no);
        assertEquals("false", LocalTools.getLocalDataStr("ysxy"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void linksOpenThePrivacyPolicyAndTheUserAgreement() {
        Activity splash = launch();
        click(R.id.text5);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertNull(privacy.getStringExtra("jumpType"));
        // Opening a link must not count as agreeing.
        assertNotEquals("true", LocalTools.getLocalDataStr("ysxy"));
        click(R.id.userText);
        assertEquals("userText", shadowOf(splash).getNextStartedActivity().getStringExtra("jumpType"));
    }

    @Test
    public void storedConsentSkipsTheDialogAndTheSplashGoesOnOnce() {
        LocalTools.setLocalDataStr("ysxy", "true");
        Activity splash = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(nextStarted(splash));
        idleFor(UnifiedVivoSplashAd.SHOW_MILLIS + 10_000);
        assertEquals(HealthAdviceActivity.class.getName(), nextStarted(splash));
        // A second null shows the health advice screen was started only once.
        assertNull(nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noSplashIdGoesStraightOn() {
        LocalTools.setLocalDataStr("ysxy", "true");
        adConfig.splash_pos_id = "";
        assertEquals(HealthAdviceActivity.class.getName(), nextStarted(launch()));
    }

    @Test
    public void adSdkInitFailureGoesOn() {
        LocalTools.setLocalDataStr("ysxy", "true");
        // An empty media id makes VivoAdManager.init answer failed, which must also lead on.
        adConfig.app_id = "";
        assertEquals(HealthAdviceActivity.class.getName(), nextStarted(launch()));
    }

    @Test
    public void healthAdviceOpensTheGameAfterItsAnimation() {
        Activity advice = Robolectric.buildActivity(HealthAdviceActivity.class).setup().get();
        assertNull(nextStarted(advice));
        // 3.7 seconds of looper time is enough for the advice screen to start the game.
        idleFor(3_700);
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(advice));
        assertTrue(advice.isFinishing());
    }

    @Test
    public void webActivityLoadsTheAgreementOrThePrivacyPage() {
        // With jumpType "userText" the agreement page loads; with no extra the privacy page loads.
        Intent agreement = new Intent().putExtra("jumpType", "userText");
        WebView web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get().findViewById(R.id.wv_webview);
        assertEquals("http://www.site.example/agreement.html", shadowOf(web).getLastLoadedUrl());
        web = Robolectric.buildActivity(WebActivity.class).setup().get().findViewById(R.id.wv_webview);
        assertEquals("http://www.site.example/privacy.html", shadowOf(web).getLastLoadedUrl());
    }
}
