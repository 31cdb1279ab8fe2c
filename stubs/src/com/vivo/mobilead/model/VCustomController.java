/* Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what this project calls. */
package com.vivo.mobilead.model;

/** What the app lets the SDK use. */
public abstract class VCustomController {
    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();

    public abstract VLocation getLocation();
}
