// Stand-in for the Tuya panel SDK (not served here): emits an event to JS through the device event
// emitter of a React context.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class EventUtil {
    public static final EventUtil INSTANCE = new EventUtil();

    private EventUtil() {}

    public void sendEvent(ReactContext context, String eventName, WritableMap params) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
