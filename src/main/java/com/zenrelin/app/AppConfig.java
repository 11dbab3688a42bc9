/*
 * Loads native library api_config at class load and exposes getApiServerUrl.
 */
package com.zenrelin.app;

public class AppConfig {
    static {
        System.loadLibrary("api_config");
    }

    public static native String getApiServerUrl();
}
