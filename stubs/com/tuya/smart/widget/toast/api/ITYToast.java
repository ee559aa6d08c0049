// Stand-in for the Tuya SDK (not served here): a toast on screen.
package com.tuya.smart.widget.toast.api;

public interface ITYToast {
    void show();

    void cancel();
}
