/*
 * Two callbacks that report whether a looping animation succeeded or failed.
 */
package com.dorbevo.home.widget.listener;

public interface BaseLoopAnimListener {
    void onAnimSuccess();
    void onAnimFailed();
}
