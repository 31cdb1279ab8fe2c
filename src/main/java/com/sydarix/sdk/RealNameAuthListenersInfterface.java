/*
 * Callback taking the kept info and the result. The tests set one to capture both.
 */
package com.sydarix.sdk;

public interface RealNameAuthListenersInfterface {
    void doPost(String info, String result);
}
