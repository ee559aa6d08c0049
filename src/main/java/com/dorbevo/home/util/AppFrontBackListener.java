/*
 * Callback pair for the app moving to the foreground or the background.
 */
package com.dorbevo.home.util;

public interface AppFrontBackListener {
    void onFront();
    void onBack();
}
