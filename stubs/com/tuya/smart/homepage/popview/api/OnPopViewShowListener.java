// Stand-in for the Tuya SDK (not served here): told when a pop-up shows.
package com.tuya.smart.homepage.popview.api;
public interface OnPopViewShowListener {
    void onShow();
}
