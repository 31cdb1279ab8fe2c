/*
 * Looks up the rmt address in the ad config chosen by the SDK config and, when it is set, fetches
 * it on a new thread with the ad config's ext appended as appid. The body must parse as a JSON
 * object; if it does, it becomes JNIHelper's local config. Either way the callback then runs on
 * the main looper. An empty rmt skips the fetch and answers 1 at once on the caller's thread.
 */
package com.sydarix.vivo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sydarix.common.LogUtil;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.ICallBack;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the remote config that the ad config's rmt names; a JSON object that comes back becomes
 * the local config.
 */
public class NetDataProcess {

    private static NetDataProcess _ins;

    /**
     * Created on first call and kept for the process.
     */
    public static NetDataProcess ins() {
        if (_ins == null) {
            _ins = new NetDataProcess();
        }
        return _ins;
    }

    /**
     * Calls back on the main thread with 0 when the remote config was taken and 1 when not; at
     * once when no rmt is set.
     */
    public void getRmt(Context context, final String ext, final ICallBack cb) {
        final String rmt = JNIHelper.getAdConfig(JNIHelper.getSdkConfig().adName).rmt;
        // Null and empty are treated alike. The callback then runs at once on the caller's thread
        // and the local config stays as it is.
        if (rmt == null || rmt.length() < 1) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "getRmt: no rmt, default local config");
            cb.onComplete(1);
            return;
        }
        // Android forbids network access on the main thread, so the fetch runs here and getRmt
        // returns before it ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String config = null;
                try {
                    String url = Uri.parse(rmt).buildUpon().appendQueryParameter("appid", ext).build().toString();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // An HTTP error status makes getInputStream throw, so only a successful
                    // response reaches the parse.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                    in.close();
                    // A body that isn't a JSON object throws here, leaving config null.
                    // Reserialising checks the parse before the text is handed on.
                    config = new JSONObject(body.toString("UTF-8")).toString();
                } catch (Exception e) {
                    // Any failure, refused connection or bad body, is only logged, and then only
                    // when debug logging is on.
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "getRmt failed: " + e);
                }
                final String rmtConfig = config;
                // Both the config swap and the callback run on the main looper, so the caller sees
                // the new config by the time it is told 0.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (rmtConfig != null) {
                            JNIHelper.setLocalConfig(rmtConfig);
                        }
                        // 0 means the fetched config was applied; 1 means the default or earlier
                        // config stays.
                        cb.onComplete(rmtConfig != null ? 0 : 1);
                    }
                });
            }
        }).start();
    }
}
