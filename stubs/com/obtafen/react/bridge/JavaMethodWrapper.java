// Stand-in for React Native (a host program, not served here): calls a module's or view manager's
// Java method with the values JS sent, converted to the method's parameter types as the bridge does.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaMethodWrapper {

    /**
     * Each Promise parameter gets a new PromiseImpl and takes no JS value; the others take the JS
     * values in order. Returns the promise if there is one, else what the method returned.
     */
    public static @Nullable Object invoke(Object target, Method method, Object... jsArgs) {
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        PromiseImpl promise = null;
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                args[i] = promise = new PromiseImpl();
            } else {
                args[i] = toJavaArgument(types[i], next < jsArgs.length ? jsArgs[next++] : null);
            }
        }
        try {
            method.setAccessible(true);
            Object result = method.invoke(target, args);
            return promise != null ? promise : result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** JS numbers fit the Java number types; maps and arrays become native ones; other values pass as they are. */
    private static @Nullable Object toJavaArgument(Class<?> type, @Nullable Object value) {
        if (value == null || type.isInstance(value)) {
            return value;
        } else if (value instanceof Number && (type == int.class || type == Integer.class)) {
            return ((Number) value).intValue();
        } else if (value instanceof Number && (type == double.class || type == Double.class)) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Number && (type == float.class || type == Float.class)) {
            return ((Number) value).floatValue();
        } else if (value instanceof Boolean && type == boolean.class) {
            return value;
        }
        return Arguments.makeNativeObject(value);
    }

    /** The annotation of the given simple name, so the com.obtafen and com.facebook ones both count. */
    public static @Nullable Annotation findAnnotation(Method method, String simpleName) {
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation.annotationType().getSimpleName().equals(simpleName)) {
                return annotation;
            }
        }
        return null;
    }
}
