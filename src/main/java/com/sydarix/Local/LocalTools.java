package com.sydarix.Local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's local key-value store, kept in SharedPreferences.
 */
public class LocalTools {

    private static SharedPreferences sp;

    public static void creator(Context context) {
        sp = context.getSharedPreferences("sydarix_local", Context.MODE_PRIVATE);
    }

    /** The stored text, "" when unset. */
    public static String getLocalDataStr(String key) {
        return sp.getString(key, "");
    }

    public static void setLocalDataStr(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
