package com.sydarix.configs;

/**
 * Plain field holder for the SDK settings, filled from the settings file.
 */
public class SdkConfig {

    public String adName;
    /**cocos, unity or laya*/
    public String engineType;
    /**landscape or portrait*/
    public String screenOrientation;
    public String channel;
}
