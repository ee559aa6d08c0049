// Stand-in for the Tuya SDK (not served here): which cloud environment the app talks to.
package com.tuyasmart.stencil.app;

public class ApiConfig {
    public enum EnvConfig {
        ONLINE,
        PREVIEW,
        DAILY
    }
}
