/*
 * Single-method result callback. NetDataProcess passes 0 when the remote config was taken and 1
 * when it was not.
 */
package com.sydarix.sdk;

public interface ICallBack {
    void onComplete(int id);
}
