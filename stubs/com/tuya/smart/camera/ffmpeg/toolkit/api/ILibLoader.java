// Stand-in for the Tuya SDK (not served here): loads the FFmpeg toolkit's native libraries.
package com.tuya.smart.camera.ffmpeg.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
