package com.dorbevo.home.application.presenter;

import com.dorbevo.common.bean.DataEffect;
import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

public interface IDeviceMsgPresenter extends IBasePresenter {
    void loadDeviceMessages(List messages);

    void markMessageRead(String deviceId, String strIntentKey, int iPos);

    void showDataEffect(String strIntentKey, DataEffect dataEffect);

    void addDeviceMessage(int type, String deviceId, long messageId, int readStatus);

    void updateDeviceState(String deviceId, String deviceState, boolean stateBool);

    void deleteDeviceMessage(String messageId);
}
