// Stand-in for the Tuya SDK (not served here): binds a themed component's sub-views to its fields marked @SubComponent: each field gets the
// child view whose tag is the field's key.
package com.tuya.smart.uibizcomponents;

import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent;

import java.lang.reflect.Field;

public final class TYUiBizThemeConfig {
    private TYUiBizThemeConfig() {}

    public static void themeBind(ViewGroup component) {
        for (Class<?> type = component.getClass(); type != null && type != ViewGroup.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SubComponent sub = field.getAnnotation(SubComponent.class);
                if (sub == null) continue;
                View view = component.findViewWithTag(sub.key());
                if (view == null || !field.getType().isInstance(view)) continue;
                try {
                    field.setAccessible(true);
                    field.set(component, view);
                } catch (IllegalAccessException ignored) {
                    // left unbound
                }
            }
        }
    }
}
