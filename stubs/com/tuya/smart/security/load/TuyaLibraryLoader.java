// Stand-in for the Tuya SDK (not served here): loads native libraries.
package com.tuya.smart.security.load;

public final class TuyaLibraryLoader {
    private TuyaLibraryLoader() {}

    public static void securityLoadLibrary(String name) {
        System.loadLibrary(name);
    }
}
