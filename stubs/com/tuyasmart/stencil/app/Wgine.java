// Stand-in for the Tuya SDK (not served here): the app's cloud environment.
package com.tuyasmart.stencil.app;

public final class Wgine {
    private Wgine() {}

    public static ApiConfig.EnvConfig getEnv() {
        return ApiConfig.EnvConfig.ONLINE;
    }
}
