// Stand-in for the Tuya panel SDK (not served here): the props JS sets on the LED bitmap view,
// which its view manager implements.
package com.tuya.smart.rnplugin.tyrctdigitalfunbitmapview;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

public interface ITYRCTDigitalFunBitmapViewSpec<T extends View> {
    void setBitmapColorDataMap(T view, ReadableArray bitmapColorDataMap);

    void setElementBorderRadius(T view, float radius);

    void setElementHeight(T view, float height);

    void setElementWidth(T view, float width);
}
