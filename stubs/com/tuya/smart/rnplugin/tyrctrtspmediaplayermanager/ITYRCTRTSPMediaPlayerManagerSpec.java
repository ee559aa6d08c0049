// Stand-in for the Tuya panel SDK (not served here): the props JS sets on the RTSP player view,
// which its view manager implements.
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager;

import android.view.View;

public interface ITYRCTRTSPMediaPlayerManagerSpec<T extends View> {
    void setHeight(T view, float value);

    void setWidth(T view, float value);
}
