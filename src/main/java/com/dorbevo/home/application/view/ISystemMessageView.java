/*
 * Callbacks for a system message screen: the message list, an error, a tip, a completion tip and a
 * HandleMessageType to show.
 */
package com.dorbevo.home.application.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.message.HandleMessageType;

import java.util.List;

public interface ISystemMessageView extends IBaseView {
    void showSystemMessageList(List viewDatas);
    void showSystemMessageError(String errorMsg);
    void showSystemMessageTip(String tip);
    void showSystemMessageDone(String tip);
    void showHandleMessageType(HandleMessageType type);
}
