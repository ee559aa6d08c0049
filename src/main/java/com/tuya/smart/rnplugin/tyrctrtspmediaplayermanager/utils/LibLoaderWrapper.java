/*
 * Lets FFmpegManager load native libraries by passing each requested library name to
 * TuyaLibraryLoader.securityLoadLibrary.
 */
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils;

import com.tuya.smart.camera.ffmpeg.toolkit.api.ILibLoader;
import com.tuya.smart.security.load.TuyaLibraryLoader;

public class LibLoaderWrapper implements ILibLoader {

    @Override
    public void loadLibrary(String name) {
        TuyaLibraryLoader.securityLoadLibrary(name);
    }
}
