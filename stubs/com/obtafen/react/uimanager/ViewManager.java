// Stand-in for React Native (a host program, not served here): makes the native views of one JS
// component, sets their props through the @ReactProp setters and runs the commands JS sends.
package com.obtafen.react.uimanager;

import android.view.View;

import androidx.annotation.Nullable;

import com.obtafen.react.bridge.JavaMethodWrapper;
import com.obtafen.react.bridge.ReadableArray;
import com.obtafen.react.bridge.ReadableMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Makes a view and gives it a fresh id, its tag for events. */
    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(View.generateViewId());
        return view;
    }

    /**
     * Calls the @ReactProp setter of each prop given. A null value resets the prop: a primitive
     * one to its default.
     */
    public void updateProperties(T view, ReadableMap props) {
        for (Iterator<Map.Entry<String, Object>> it = props.getEntryIterator(); it.hasNext(); ) {
            Map.Entry<String, Object> prop = it.next();
            for (Method method : getClass().getMethods()) {
                Annotation reactProp = JavaMethodWrapper.findAnnotation(method, "ReactProp");
                if (reactProp != null && prop.getKey().equals(annotationValue(reactProp, "name"))) {
                    Object value = prop.getValue();
                    Class<?> type = method.getParameterTypes()[1];
                    if (value == null && type == boolean.class) {
                        value = annotationValue(reactProp, "defaultBoolean");
                    } else if (value == null && type.isPrimitive()) {
                        value = 0;
                    }
                    JavaMethodWrapper.invoke(this, method, view, value);
                }
            }
        }
    }

    private static Object annotationValue(Annotation annotation, String name) {
        try {
            return annotation.annotationType().getMethod(name).invoke(annotation);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Command names JS may send, with their ids. */
    public @Nullable Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, String commandId, @Nullable ReadableArray args) {
    }

    public @Nullable Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }
}
