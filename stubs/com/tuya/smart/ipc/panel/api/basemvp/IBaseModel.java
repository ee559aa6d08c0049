// Stand-in for the Tuya SDK (not served here): a camera panel model bound to a lifecycle.
package com.tuya.smart.ipc.panel.api.basemvp;
import androidx.lifecycle.Lifecycle;

public interface IBaseModel {
    void attach(Lifecycle lifecycle);

    void onResume();

    void onPause();

    void onDestroy();

    void detach();
}
