/*
 * Callback with a result code and the recordings found on the SD card.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.RecordFragment;

public interface OnGetSdcardRecordListener {
    void onGetSdcardRecordInfo(int code, RecordFragment[] recordFragments);
}
