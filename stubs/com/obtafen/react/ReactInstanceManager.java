// Stand-in for React Native (a host program, not served here): one React instance. It keeps its
// packages and, once a root view starts, makes their native modules and view managers on a
// ReactApplicationContext. No JS runs: the host's lifecycle reaches the modules' listeners, a back
// press is sent to JS as "hardwareBackPress" and then goes to the default handler as it does when JS
// leaves it unhandled, and createView / dispatchViewManagerCommand do for views what JS would ask.
package com.obtafen.react;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.Nullable;

import com.obtafen.react.bridge.NativeModule;
import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableArray;
import com.obtafen.react.bridge.ReadableMap;
import com.obtafen.react.common.LifecycleState;
import com.obtafen.react.modules.core.DefaultHardwareBackBtnHandler;
import com.obtafen.react.modules.core.DeviceEventManagerModule;
import com.obtafen.react.uimanager.ThemedReactContext;
import com.obtafen.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ReactInstanceManager {
    private final Application mApplication;
    private final @Nullable String mJSBundleFile;
    private final List<ReactPackage> mPackages;
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private final Map<View, ViewManager> mViewManagerOfView = new WeakHashMap<>();
    private LifecycleState mLifecycleState;
    private @Nullable Activity mCurrentActivity;
    private @Nullable DefaultHardwareBackBtnHandler mDefaultBackButtonHandler;
    private @Nullable ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Application application, @Nullable Activity currentActivity,
                         @Nullable String jsBundleFile, List<ReactPackage> packages,
                         LifecycleState initialLifecycleState) {
        mApplication = application;
        mCurrentActivity = currentActivity;
        mJSBundleFile = jsBundleFile;
        mPackages = new ArrayList<>(packages);
        mLifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    public @Nullable String getJSBundleFile() {
        return mJSBundleFile;
    }

    public @Nullable ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /**
     * Makes the context with every package's modules and view managers, once, at once; initializes
     * the modules and brings the context to the host's lifecycle state.
     */
    public void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
            mViewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        reactContext.registerNativeModules(modules);
        mCurrentReactContext = reactContext;
        for (NativeModule module : modules) {
            module.initialize();
        }
        if (mLifecycleState == LifecycleState.RESUMED) {
            reactContext.onHostResume(mCurrentActivity);
        }
    }

    public void onHostResume(Activity activity, @Nullable DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        mDefaultBackButtonHandler = defaultBackButtonHandler;
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        mDefaultBackButtonHandler = null;
        mLifecycleState = LifecycleState.BEFORE_RESUME;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostPause();
        }
    }

    /** Only the current activity's destruction counts. */
    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) {
            return;
        }
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostDestroy();
        }
    }

    public void onBackPressed() {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
        if (mDefaultBackButtonHandler != null) {
            mDefaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    /** Developer support is off (there is no packager server), so there are no dev options to show. */
    public void showDevOptionsDialog() {
    }

    /** Makes a view of the named component with these props, as JS rendering it would. */
    public View createView(String viewManagerName, ReadableMap props) {
        createReactContextInBackground();
        for (ViewManager viewManager : mViewManagers) {
            if (viewManager.getName().equals(viewManagerName)) {
                ThemedReactContext themedContext = new ThemedReactContext(mCurrentReactContext,
                        mCurrentActivity != null ? mCurrentActivity : mApplication);
                View view = viewManager.createView(themedContext);
                viewManager.updateProperties(view, props);
                mViewManagerOfView.put(view, viewManager);
                return view;
            }
        }
        throw new IllegalArgumentException("No view manager " + viewManagerName);
    }

    /** Sends the view the command of that name from its manager's commands map, as JS would. */
    public void dispatchViewManagerCommand(View view, String commandName, @Nullable ReadableArray args) {
        ViewManager viewManager = mViewManagerOfView.get(view);
        if (viewManager == null) {
            throw new IllegalArgumentException("The view was not made by this instance");
        }
        Map<String, Integer> commands = viewManager.getCommandsMap();
        Integer commandId = commands == null ? null : commands.get(commandName);
        viewManager.receiveCommand(view, commandId == null ? commandName : String.valueOf(commandId), args);
    }
}
