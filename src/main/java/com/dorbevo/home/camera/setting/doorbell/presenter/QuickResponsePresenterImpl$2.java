package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.listener.OnGetQuickReplyMsgListResultListener;

/**
 * Callback for the doorbell quick-reply message list. uuid is used only in the log line.
 */
class QuickResponsePresenterImpl$2 implements OnGetQuickReplyMsgListResultListener {
    String uuid;
    QuickResponsePresenterImpl presenter;

    @Override
    public void onResult(int code, String[] ids) {
        DorbevoLog.errorCaller("-->> debug camGetDoorbellQuickReplyMsgList uuid " + uuid + "  code " + code);
        // Code 0 with a view present shows the ids. Otherwise, if there is a view, it is put into
        // the loading state.
        if (code == 0 && presenter.view != null) {
            presenter.view.showResponses(ids);
            return;
        }
        if (presenter.view != null) {
            presenter.view.showResponseLoading();
        }
    }
}
