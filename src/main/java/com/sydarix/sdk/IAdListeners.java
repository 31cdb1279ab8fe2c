package com.sydarix.sdk;

/**
 * Ad callbacks handed from the ad classes to the game bridge.
 */
public interface IAdListeners {
    void doFail(String type, String msg);

    void doComplete(String type);

    void sendEvent(String key, String msg);
}
