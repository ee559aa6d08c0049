/*
 * Exposes a React Native view manager that creates RTSP player views. Each new view instance first
 * configures FFmpegManager with the logging and native-library-loading adapters, then records the
 * React context and returns a fresh RTSPMediaPlayerView. The React name used to look the manager
 * up comes from NAME.
 */
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.tuya.smart.camera.ffmpeg.FFmpegManager;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils.LibLoaderWrapper;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils.LogWrapper;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.view.RTSPMediaPlayerView;

public class TYRCTRTSPMediaPlayerManager extends SimpleViewManager<View>
    implements ITYRCTRTSPMediaPlayerManagerSpec<View> {
    /**
     * Holds the context of the most recently created view, so it is null until React has asked for
     * a first view instance.
     */
    public ReactContext getReactApplicationContext() {
        return mReactContext;
    }

    public static final String NAME = "TYRCTRTSPMediaPlayerManager";
    private ReactContext mReactContext;

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @NonNull
    @Override
    protected View createViewInstance(@NonNull ThemedReactContext reactContext) {
        LibLoaderWrapper libLoaderWrapper = new LibLoaderWrapper();
        LogWrapper logWrapper = new LogWrapper();
        // Runs on every view creation, so the FFmpeg setup is repeated with new adapter objects
        // each time rather than done once.
        FFmpegManager.Builder().setILog(logWrapper).setILibLoader(libLoaderWrapper).build();
        this.mReactContext = reactContext;
        return new RTSPMediaPlayerView(reactContext);
    }

    @ReactProp(name = "height")
    @Override
    public void setHeight(@NonNull View view, float value) {

    }

    @ReactProp(name = "width")
    @Override
    public void setWidth(@NonNull View view, float value) {
    }
}
