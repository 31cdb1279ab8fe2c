/*
 * Drives banners, interstitials, native interstitials, rewarded video and the back-key exit
 * through the game's activity under Robolectric. Results are read from the views on screen, the
 * latest dialog and the messages logged for the game. Main-looper time is advanced by hand with
 * idle and idleFor, so the refresh and reward timers run without real waiting. Each test resets
 * the bridge state first, and most use the default local config.
 */
package com.sydarix.vivo;

import static com.sydarix.GameHarness.idle;
import static com.sydarix.GameHarness.idleFor;
import static com.sydarix.GameHarness.shown;
import static com.sydarix.GameHarness.startGame;
import static com.sydarix.GameHarness.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;

import com.sydarix.GameHarness;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import aa.b.c.a;

/** The ads and lifecycle as the game drives them through the facade. */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {
    /**
     * Expected banner ids in order, as the default local config lists them.
     */
    private static final String BANNER_1 = "banner_pos_0001";
    private static final String BANNER_2 = "banner_pos_0002";

    @Before
    public void resetBridge() throws Exception {
        GameHarness.reset();
    }

    private static void clickLatestDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void bannerShowsOnceAndRepeatedShowIsIgnored() {
        UnityPlayerActivity game = startGame().get();
        a.showBanner("");
        // The second show must not add a second banner view.
        a.showBanner("");
        idle();
        assertEquals(1, shown(game, BANNER_1));
        assertEquals(0, shown(game, BANNER_2));
    }

    @Test
    public void nextBannerTakesOverEverySixtySeconds() {
        UnityPlayerActivity game = startGame().get();
        a.showBanner("");
        // 61 s passes the 60 s refresh once, so the second banner replaces the first.
        idleFor(61_000);
        assertEquals(0, shown(game, BANNER_1));
        assertEquals(1, shown(game, BANNER_2));
        // Another 60 s wraps back to the first id, so two ids alternate.
        idleFor(60_000);
        assertEquals(1, shown(game, BANNER_1));
        assertEquals(0, shown(game, BANNER_2));
    }

    @Test
    public void hiddenBannerStaysHiddenPastTheRefresh() {
        UnityPlayerActivity game = startGame().get();
        a.showBanner("");
        idleFor(61_000);
        a.hideBanner("");
        // Past two refresh periods after the hide, still no banner is visible.
        idleFor(121_000);
        assertEquals(0, shown(game, BANNER_1) + shown(game, BANNER_2));
        a.showBanner("");
        idle();
        // Showing again brings back exactly one banner, whichever id is current.
        assertEquals(1, shown(game, BANNER_1) + shown(game, BANNER_2));
    }

    @Test
    public void pauseStopsTheRefreshAndResumeGoesOnWithTheSecondsLeft() {
        ActivityController<UnityPlayerActivity> controller = startGame();
        a.showBanner("");
        // 20 s shown, then 60 s paused without refresh, then 45 s resumed. 20 + 45 = 65 s of
        // running time passes 60 s, while 45 s alone would not.
        idleFor(20_000);
        controller.pause();
        idleFor(60_000);
        assertEquals(1, shown(controller.get(), BANNER_1));
        controller.resume();
        idleFor(45_000);
        assertEquals(1, shown(controller.get(), BANNER_2));
        String messages = unityMessages();
        // The pause and resume must also be reported as game messages.
        assertTrue(messages, messages.contains("(1002≠sydarix_onPause≠pause)"));
        assertTrue(messages, messages.contains("(1003≠sydarix_onResume≠resume)"));
    }

    @Test
    public void adsCalledFromTheGamesOwnThreadShow() throws Exception {
        UnityPlayerActivity game = startGame().get();
        // The calls come from a thread other than main, as the game makes them; they only show
        // once the main looper idles.
        Thread unityMain = new Thread(() -> {
            a.showBanner("");
            a.showVideo();
        }, "UnityMain");
        unityMain.start();
        unityMain.join();
        idle();
        assertEquals(1, shown(game, BANNER_1));
        assertEquals("video_pos_0001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void interstitialCloseReachesUnityAndTheNextShowLoadsAFreshAd() {
        startGame();
        // Three show-and-close rounds, each of which must show a dialog.
        for (int shows = 0; shows < 3; shows++) {
            a.showInterstitial("0");
            idle();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        }
        assertTrue(unityMessages().contains("(1004≠default_intersititial_event≠close)"));
        // Across the three shows, the load of that placement is logged exactly twice.
        assertEquals(2, ShadowLog.getLogsForTag("VivoAd").stream()
                .filter(l -> l.msg.equals("DefaultInterstitialAd@loadAd: interstitial_pos_0001")).count());
        // A non-numeric index throws NumberFormatException straight to the caller.
        assertThrows(NumberFormatException.class, () -> a.showInterstitial("first"));
    }

    @Test
    public void nativeInterstitialShowsClosesRotatesAndHides() {
        UnityPlayerActivity game = startGame().get();
        a.showNativeInterstitial("0");
        idle();
        assertEquals(1, shown(game, "广告 native_interstitial_pos_0001"));
        // Only one view shows the bare ad mark text.
        assertEquals(1, shown(game, "广告"));
        game.findViewById(R.id.btn_close).performClick();
        assertEquals(0, shown(game, "广告 native_interstitial_pos_0001"));
        assertTrue(unityMessages().contains("(1004≠native_intersititial_event≠close)"));

        a.showNativeInterstitial("0");
        idle();
        // The second show uses the next placement id.
        assertEquals(1, shown(game, "广告 native_interstitial_pos_0002"));
        a.hideNativeInterstitial();
        assertEquals(0, shown(game, "广告 native_interstitial_pos_0002"));
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land-xxhdpi")
    public void nativeInterstitialShowsItsAppRowWithinTheLandscapeBox() {
        UnityPlayerActivity game = startGame().get();
        a.showNativeInterstitial("0");
        idle();
        for (int id : new int[]{R.id.iv_icon, R.id.tv_app_title, R.id.btn_install, R.id.btn_close, R.id.tv_ad_mark_text}) {
            View view = game.findViewById(id);
            Rect visible = new Rect();
            assertTrue(view.getGlobalVisibleRect(visible));
            // The visible area equals the full area only when no part of the view is clipped.
            assertEquals(view.getWidth() * view.getHeight(), visible.width() * visible.height());
        }
    }

    @Test
    public void interstitialLoadFailuresReachUnity() {
        // Set before the game starts, so empty placement ids make both loads fail.
        a.setLocalConfig("{\"intersititia_pos_id\":[\"\"],\"native_intersititial_pos_id\":[\"\"]}");
        startGame();
        a.showInterstitial("0");
        a.showNativeInterstitial("0");
        idle();
        String messages = unityMessages();
        assertTrue(messages, messages.contains("(1004≠default_intersititial_event≠error)"));
        assertTrue(messages, messages.contains("(1004≠native_intersititial_event≠error)"));
    }

    @Test
    public void videoWatchedToTheRewardSucceeds() {
        startGame();
        a.showVideo();
        // Waiting 6 s before closing counts as watched to the reward.
        idleFor(6_000);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(unityMessages().contains("(1001≠SUCC≠play-done)"));
    }

    @Test
    public void videoClosedBeforeTheRewardFails() {
        startGame();
        a.showVideo();
        idle();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // Closing at once, then waiting 6 s, must give the fail message and never a success.
        idleFor(6_000);
        String messages = unityMessages();
        assertTrue(messages, messages.contains("(1001≠FAIL≠视频未播放完成,无法领取奖励)"));
        assertFalse(messages, messages.contains("SUCC"));
    }

    @Test
    public void videoWithNoIdsFails() {
        // A config with only a banner id leaves video with no ids.
        a.setLocalConfig("{\"banner_pos_id\":[\"" + BANNER_1 + "\"]}");
        startGame();
        a.showVideo();
        idle();
        String messages = unityMessages();
        assertTrue(messages, messages.contains("(1001≠FAIL≠暂无视频广告)"));
        assertTrue(messages, messages.contains("(1004≠ad_video_show_fail≠激励视频展示失败)"));
    }

    @Test
    public void backKeyExitConfirmedFinishesTheGame() {
        UnityPlayerActivity game = startGame().get();
        // An ACTION_UP back key alone brings up the exit dialog.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        // Confirming also kills the process, not only the activity.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyExitCancelledKeepsTheGame() {
        UnityPlayerActivity game = startGame().get();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full back-key press; cancelling the dialog keeps the activity running.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
    }
}
