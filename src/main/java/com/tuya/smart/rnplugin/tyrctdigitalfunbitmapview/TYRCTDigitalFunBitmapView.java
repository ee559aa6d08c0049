/*
 * A React Native view manager that creates TYLedView instances and maps props onto them. The
 * bitmapColorDataMap prop arrives as a nested JS array and is handed to updateView as a list of
 * rows. Element width, height and corner radius are forwarded in dp, and the view converts them
 * itself.
 */
package com.tuya.smart.rnplugin.tyrctdigitalfunbitmapview;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.ArrayList;

@ReactModule(name = TYRCTDigitalFunBitmapView.NAME)
public class TYRCTDigitalFunBitmapView extends SimpleViewManager<TYLedView> implements ITYRCTDigitalFunBitmapViewSpec<TYLedView> {
    private ReactContext mReactContext;
    public static final String NAME = "TYRCTDigitalFunBitmapView";

    @Override
    public String getName() {
        return NAME;
    }

    public ReactContext getReactApplicationContext() {
        return mReactContext;
    }

    @Override
    protected TYLedView createViewInstance(ThemedReactContext reactContext) {
        // Only the context of the most recently created view is kept.
        mReactContext = reactContext;
        return new TYLedView(reactContext);
    }

    @Override
    @ReactProp(name = "bitmapColorDataMap")
    public void setBitmapColorDataMap(TYLedView view, ReadableArray bitmapColorDataMap) {
        // toArrayList turns nested JS arrays into nested ArrayLists. The casts below are
        // unchecked, so the inner elements are not verified as strings here.
        ArrayList objects = bitmapColorDataMap.toArrayList();
        ArrayList<ArrayList<String>> arrayList = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // Every top-level element must be an array, or this cast throws.
            arrayList.add((ArrayList) objects.get(i));
        }
        view.updateView(arrayList);
    }

    @ReactMethod
    public void setBitmapDataList(ReadableArray list) {

    }

    @Override
    @ReactProp(name = "elementBorderRadius")
    public void setElementBorderRadius(TYLedView view, float radius) {
        view.setBorderRadius(radius);
    }

    @Override
    @ReactProp(name = "elementHeight")
    public void setElementHeight(TYLedView view, float height) {
        view.setHeight(height);
    }

    @Override
    @ReactProp(name = "elementWidth")
    public void setElementWidth(TYLedView view, float width) {
        view.setWidth(width);
    }

}
