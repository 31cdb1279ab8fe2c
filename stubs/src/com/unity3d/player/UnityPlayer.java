/* Stand-in for the Unity engine (the host program, not rebuilt here): only what this project calls. */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /** The engine would hand the message to the game object's method; the stand-in logs the three. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage: " + gameObject + "." + method + "(" + message + ")");
    }
}
