// Stand-in for the Tuya SDK (not served here): told when a pop-up closes, and whether another one pushed it out.
package com.tuya.smart.homepage.popview.api;
public interface OnPopViewDismissListener {
    void onDismiss(boolean isCrowdOut);
}
