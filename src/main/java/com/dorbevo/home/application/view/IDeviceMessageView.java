/*
 * Callbacks through which device messages reach a screen: a list with an isMore flag, a single
 * message's new content, a DataEffect for one message and device, a deletion, a per-device read
 * result and an error text.
 */
package com.dorbevo.home.application.view;

import com.dorbevo.common.bean.DataEffect;
import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

public interface IDeviceMessageView extends IBaseView {
    void showDeviceMessageList(List viewDatas, boolean isMore);
    void showDeviceMessageUpdate(String msgId, String msgContent, boolean isFirst);
    void showDeviceMessageEffect(String messageId, String deviceId, DataEffect dataEffect);
    void showDeviceMessageDeleted(String messageId);
    void showDeviceMessageRead(String deviceId, boolean success);
    void showDeviceMessageError(String message);
}
