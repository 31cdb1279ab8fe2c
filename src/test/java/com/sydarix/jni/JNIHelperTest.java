/*
 * Runs the game's activity under Robolectric against a loopback HTTP server to check init with and
 * without a served remote config. It also checks the local config getters, toast, vibration, the
 * real-name handoff and the background GET. Each test first resets the bridge's static state. The
 * shared ad config's rmt is set per test and restored afterwards, and the server is stopped.
 */
package com.sydarix.jni;

import static com.sydarix.GameHarness.idle;
import static com.sydarix.GameHarness.shown;
import static com.sydarix.GameHarness.startGame;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;

import com.sun.net.httpserver.HttpServer;
import com.sydarix.GameHarness;
import com.sydarix.configs.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import aa.b.c.a;

/** The SDK core as the game reaches it: init with its remote config, and the facade's own work. */
@RunWith(RobolectricTestRunner.class)
public class JNIHelperTest {
    /**
     * getAdConfig returns the object held in the settings array, so setting rmt on it changes what
     * the remote fetch reads during init.
     */
    private final AdConfig adConfig = JNIHelper.getAdConfig("VivoAd");
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void resetBridge() throws Exception {
        GameHarness.reset();
    }

    @After
    public void restore() {
        // An empty rmt makes later tests skip the fetch and keep the default config.
        adConfig.rmt = "";
        // Cleared so a listener set by one test does not see another test's results.
        a.realNameAuthListenersInfterface = null;
        if (server != null) {
            server.stop(0);
        }
    }

    /** A loopback server answering every GET with body; returns its URL. */
    private String serve(final String body) throws IOException {
        // Port 0 lets the system pick a free port, read back below from the server's address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    private static Activity startGameAndWaitForInit() throws InterruptedException {
        Activity game = startGame().get();
        // Polls for up to 100 rounds of 50 ms, about 5 seconds. It idles the main looper each
        // round so the fetch's posted callback can run and finish init.
        for (int i = 0; i < 100 && !a.isInitFinish(); i++) {
            Thread.sleep(50);
            idle();
        }
        return game;
    }

    @Test
    public void servedRemoteConfigBecomesTheLocalConfig() throws Exception {
        adConfig.rmt = serve("{\"isOpenWC\":true,\"banner_pos_id\":[\"served_banner\"]}");
        Activity game = startGameAndWaitForInit();
        assertTrue(a.isInitFinish());
        // The server saw the path with appid set to the ad config's ext.
        assertEquals("/config?appid=" + adConfig.ext, requests.get(0));
        assertTrue(a.isOpenWC());
        a.showBanner("");
        idle();
        // The banner id comes from the served config, proving it replaced the default.
        assertEquals(1, shown(game, "served_banner"));
    }

    @Test
    public void refusedRemoteConfigKeepsTheDefault() throws Exception {
        String defaultConfig = a.getLocalConfig();
        // The socket is closed when the try ends, so its port most likely refuses connections and
        // the fetch fails.
        try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            adConfig.rmt = "http://127.0.0.1:" + closed.getLocalPort() + "/config";
        }
        startGameAndWaitForInit();
        assertTrue(a.isInitFinish());
        // The failed fetch leaves the config exactly as the default read before init.
        assertEquals(defaultConfig, a.getLocalConfig());
    }

    @Test
    public void localConfigIsSetAndReadByKeyAndKeptOnBadJson() {
        // Numbers read by key come back as text, and an absent key gives the empty string.
        a.setLocalConfig("{\"isOpenWC\":true,\"name\":\"v\",\"n\":3}");
        assertTrue(a.isOpenWC());
        assertEquals("v", a.getLocalConfigBy("name"));
        assertEquals("3", a.getLocalConfigBy("n"));
        assertEquals("", a.getLocalConfigBy("absent"));
        // Bad JSON is refused and the previous config is kept unchanged.
        a.setLocalConfig("not json");
        assertEquals("{\"isOpenWC\":true,\"name\":\"v\",\"n\":3}", a.getLocalConfig());
    }

    @Test
    public void toastShowsTheText() {
        startGame();
        a.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrationReachesTheVibrator() {
        Vibrator vibrator = startGame().get().getSystemService(Vibrator.class);
        a.vibrateShort();
        // The shadow records the last duration: 20 ms for short, then 400 ms for long.
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
        a.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void realNameResultReachesTheListenerWithTheKeptInfo() {
        startGame();
        final String[] posted = new String[2];
        // A lambda works because the listener interface has one method.
        a.realNameAuthListenersInfterface = (info, result) -> {
            posted[0] = info;
            posted[1] = result;
        };
        a.showRealNameAuthPanel("player-1");
        a.realNameAuthResult("passed");
        assertArrayEquals(new String[]{"player-1", "passed"}, posted);
    }

    @Test
    public void httpRequestReachesTheServer() throws Exception {
        a.httpRequest(serve("ok"));
        // The request runs on its own thread, so this polls for up to about 5 seconds.
        for (int i = 0; i < 100 && requests.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("/config", requests.get(0));
    }
}
