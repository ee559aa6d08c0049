package com.dorbevo.home.application.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

public interface ISystemMessagePresenter extends IBasePresenter {
    void refreshMessages();

    void deleteAllMessages(boolean isUpdateTime, List tuyaMessageIds, int type);

    void feedbackShare(int messageId, int shareId, int state);

    void deleteSystemMessage(int type, long messageId, int position);

}
