// Stand-in for the Tuya SDK (not served here): the FFmpeg toolkit's set-up: where it logs and how it loads its libraries.
package com.tuya.smart.camera.ffmpeg;

import com.tuya.smart.camera.ffmpeg.toolkit.api.ILibLoader;
import com.tuya.smart.camera.ffmpeg.toolkit.api.ILog;

public final class FFmpegManager {
    private static ILog log;
    private static ILibLoader libLoader;

    private FFmpegManager() {}

    /** Sets the toolkit up. */
    public static final class Builder {
        private ILog log;
        private ILibLoader libLoader;

        public Builder setILog(ILog log) {
            this.log = log;
            return this;
        }

        public Builder setILibLoader(ILibLoader libLoader) {
            this.libLoader = libLoader;
            return this;
        }

        public void build() {
            FFmpegManager.log = log;
            FFmpegManager.libLoader = libLoader;
        }
    }

    @SuppressWarnings("MethodName")
    public static Builder Builder() {
        return new Builder();
    }
}
