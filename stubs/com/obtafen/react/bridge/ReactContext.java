// Stand-in for React Native (a host program, not served here): the context of a React instance. It
// holds the instance's native modules and calls their @ReactMethod methods for JS, records each call
// made to a JS module (no JS runs here), and passes the host activity's lifecycle to its listeners.
// A themed context shares all of this with the application context it was made from.
package com.obtafen.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import com.obtafen.react.common.LifecycleState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    /** A call made to a JS module: the module's interface name, the method and its arguments. */
    public static class JSCall {
        public final String module;
        public final String method;
        public final Object[] args;

        JSCall(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args;
        }

        @Override
        public String toString() {
            return module + "." + method + Arrays.toString(args);
        }
    }

    private ReactContext mInstance = this;
    private final Map<String, NativeModule> mNativeModules = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mJSModules = new ConcurrentHashMap<>();
    private final List<JSCall> mJSCalls = new CopyOnWriteArrayList<>();
    private final List<LifecycleEventListener> mLifecycleEventListeners = new CopyOnWriteArrayList<>();
    private volatile LifecycleState mLifecycleState = LifecycleState.BEFORE_CREATE;
    private volatile @Nullable WeakReference<Activity> mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** Makes this context share the modules, JS calls and lifecycle of another one. */
    protected void shareInstanceOf(ReactContext context) {
        mInstance = context.mInstance;
    }

    public void registerNativeModules(Collection<? extends NativeModule> modules) {
        for (NativeModule module : modules) {
            mInstance.mNativeModules.put(module.getName(), module);
        }
    }

    public @Nullable NativeModule getNativeModule(String moduleName) {
        return mInstance.mNativeModules.get(moduleName);
    }

    /**
     * Calls the @ReactMethod method of that name on the module of that name, as JS does, on the
     * calling thread. Returns the method's PromiseImpl if it takes a Promise, else its result.
     */
    public @Nullable Object callNativeModule(String moduleName, String methodName, Object... args) {
        NativeModule module = getNativeModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName)
                    && JavaMethodWrapper.findAnnotation(method, "ReactMethod") != null) {
                return JavaMethodWrapper.invoke(module, method, args);
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        List<JSCall> calls = mInstance.mJSCalls;
        return (T) mInstance.mJSModules.computeIfAbsent(jsInterface, type -> Proxy.newProxyInstance(
                type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return type.getName();
                        default:
                            calls.add(new JSCall(type.getSimpleName(), method.getName(),
                                    args == null ? new Object[0] : args));
                            return null;
                    }
                }));
    }

    /** The calls made to JS modules so far, oldest first. */
    public List<JSCall> getJSCalls() {
        return mInstance.mJSCalls;
    }

    /** A listener added while the host is resumed hears onHostResume at once. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        mInstance.mLifecycleEventListeners.add(listener);
        if (mInstance.mLifecycleState == LifecycleState.RESUMED) {
            listener.onHostResume();
        }
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        mInstance.mLifecycleEventListeners.remove(listener);
    }

    public void onHostResume(@Nullable Activity activity) {
        mInstance.mLifecycleState = LifecycleState.RESUMED;
        mInstance.mCurrentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : mInstance.mLifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        mInstance.mLifecycleState = LifecycleState.BEFORE_RESUME;
        for (LifecycleEventListener listener : mInstance.mLifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        mInstance.mLifecycleState = LifecycleState.BEFORE_CREATE;
        for (LifecycleEventListener listener : mInstance.mLifecycleEventListeners) {
            listener.onHostDestroy();
        }
        mInstance.mCurrentActivity = null;
    }

    public LifecycleState getLifecycleState() {
        return mInstance.mLifecycleState;
    }

    public @Nullable Activity getCurrentActivity() {
        WeakReference<Activity> activity = mInstance.mCurrentActivity;
        return activity == null ? null : activity.get();
    }
}
