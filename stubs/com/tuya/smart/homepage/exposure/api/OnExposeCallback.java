// Stand-in for the Tuya SDK (not served here): told when a list item comes fully into view, with how many times it has.
package com.tuya.smart.homepage.exposure.api;
public interface OnExposeCallback {
    void onExpose(int position, int count);
}
