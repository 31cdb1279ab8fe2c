/*
 * Empty type passed through JNIHelper.init to the IAd unchanged.
 */
package com.sydarix.sdk;

public interface ILoginListeners {
}
