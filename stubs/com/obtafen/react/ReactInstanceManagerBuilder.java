// Stand-in for React Native (a host program, not served here): collects what a React instance is
// made of.
package com.obtafen.react;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.obtafen.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects an application, an optional activity, a bundle path, packages in the order they are
 * added, and an initial lifecycle state, and build hands them to a new ReactInstanceManager.
 */
public class ReactInstanceManagerBuilder {
    private final List<ReactPackage> mPackages = new ArrayList<>();
    private @Nullable Application mApplication;
    private @Nullable Activity mCurrentActivity;
    private @Nullable String mJSBundleFile;
    private @Nullable LifecycleState mInitialLifecycleState;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        mJSBundleFile = jsBundleFile;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        mPackages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> reactPackages) {
        mPackages.addAll(reactPackages);
        return this;
    }

    /** The main module path and developer support only serve a packager server, which isn't here. */
    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        mInitialLifecycleState = initialLifecycleState;
        return this;
    }

    /**
     * Unlike React Native, build here never asks for a JS bundle when developer support is off.
     */
    public ReactInstanceManager build() {
        if (mApplication == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        if (mInitialLifecycleState == null) {
            throw new IllegalStateException("Initial lifecycle state was not set");
        }
        return new ReactInstanceManager(mApplication, mCurrentActivity, mJSBundleFile, mPackages,
                mInitialLifecycleState);
    }
}
