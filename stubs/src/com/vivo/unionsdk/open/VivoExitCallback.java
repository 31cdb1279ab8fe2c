/* Stand-in for the vivo union SDK (a sign-in and payment service, not rebuilt here): only what this project calls. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
