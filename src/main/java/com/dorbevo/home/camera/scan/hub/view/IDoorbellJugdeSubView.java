package com.dorbevo.home.camera.scan.hub.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;

import java.util.List;

/**
 * Presenter-driven UI callbacks for the bind step: the result, messages, feedback options, device
 * details, errors and progress.
 */
public interface IDoorbellJugdeSubView extends IBaseView {
    //Presenter通知View更新ui，
    void showBindResult(BellDeviceBindResult result);

    void showMessage(String msg);
    void showFeedbackOption(DorbevoFeedbackOption option);

    void showDeviceList(String uuid, List deviceInfoList);
    void showDeviceInfo(String sn,String ip);
    void showDeviceId(String deviceId);

    void showDeviceDetails(String id,String ip,String deviceId);
    void showBindError(String msg);
    void showBindProgress(int progress);

}
