/*
 * The same four start and result callbacks, used here for camera scanning.
 */
package com.dorbevo.home.widget.listener;

public interface BaseScanCameraListener {
    void onStartScanSuccess();
    void onStartScanFailed();
    void onScanSuccess();
    void onScanFailed();
}
