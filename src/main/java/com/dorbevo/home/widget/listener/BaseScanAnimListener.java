/*
 * Four callbacks that report success or failure first for starting a scan and then for the scan
 * itself.
 */
package com.dorbevo.home.widget.listener;

public interface BaseScanAnimListener {
    void onStartScanSuccess();
    void onStartScanFailed();
    void onScanSuccess();
    void onScanFailed();
}
