/*
 * Sends a named quick-reply audio clip to a camera through the device command service and tells
 * the view whether the save succeeded. The result arrives later through a listener, and the view
 * is told only when it is set.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.doorbell.view.ICustomRecordNameView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class CustomRecordNamePresenterImpl implements ICustomRecordNamePresenter {

    private ICustomRecordNameView view;
    /**
     * Fetched once with the application context at construction and reused for every save.
     */
    private DeviceCmdService deviceCmdService;

    public CustomRecordNamePresenterImpl(ICustomRecordNameView view) {
        this.view = view;
        this.deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void saveRecordName(String uuid, final String audioPath, final String name, final int index) {
        DorbevoLog.debugCaller("------>>>>> CustomRecordNamePresenterImpl camSendQuickReplyMsg code " + uuid + "uuid");
        deviceCmdService.camSendQuickReplyMsg(uuid, audioPath, name, index, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                // audioPath, name and index are final so the anonymous listener can read them when
                // the result arrives.
                DorbevoLog.debugCaller("------>>>>> CustomRecordNamePresenterImpl camSendQuickReplyMsg code " + code + " audioPath " + audioPath + " name " + name + "  index " + index);
                // Only code 0 counts as saved. Any other code goes to onNameSaveFailed instead.
                // Nothing is called when view is null.
                if (code == 0 && view != null) {
                    view.onNameSaved();
                } else if (view != null) {
                    view.onNameSaveFailed();
                }
            }
        });
    }
}
