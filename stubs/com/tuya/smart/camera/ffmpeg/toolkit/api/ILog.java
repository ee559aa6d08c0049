// Stand-in for the Tuya SDK (not served here): where the FFmpeg toolkit logs.
package com.tuya.smart.camera.ffmpeg.toolkit.api;

public interface ILog {
    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
