// Stand-in for the Tuya SDK (not served here): told of the home fragment's life and of entering and leaving its tab.
package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ILifecycleListener {
    default void onFragmentOnAttach(Activity activity, Fragment fragment) {}
    default void onFragmentOnCreate(Activity activity, Fragment fragment) {}
    default void onFragmentOnCreateView(Activity activity, Fragment fragment) {}
    default void onFragmentOnViewCreated(Activity activity, Fragment fragment) {}
    default void onFragmentOnActivityCreated(Activity activity, Fragment fragment) {}
    default void onFragmentOnStart(Activity activity, Fragment fragment) {}
    default void onFragmentOnResume(Activity activity, Fragment fragment) {}
    default void onFragmentOnPause(Activity activity, Fragment fragment) {}
    default void onFragmentOnStop(Activity activity, Fragment fragment) {}
    default void onFragmentDestroyView(Activity activity, Fragment fragment) {}
    default void onFragmentOnDestroy(Activity activity, Fragment fragment) {}
    default void onFragmentOnDetach(Activity activity, Fragment fragment) {}
    default void onTabEnter(Activity activity) {}
    default void onTabLeave(Activity activity) {}
}
