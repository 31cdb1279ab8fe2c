/* Stand-in for the Unity engine (the host program, not rebuilt here): only what this project calls. */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/** The game's activity, doing only the host's part of the bridge. */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADListenerHelper.getIns().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ADListenerHelper.getIns().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ADListenerHelper.getIns().onResume();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        ADListenerHelper.getIns().onKeyUp(event);
        return true;
    }
}
