package com.dorbevo.home.camera.scan.hub.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;

import java.util.List;

/**
 * Presenter-driven UI callbacks for the bind step: the result, messages, feedback options, picture
 * copy and upload results, the gateway's child list, errors and progress.
 */
public interface IDoorbellJugdeSubView extends IBaseView {
    //Presenter通知View更新ui，
    void showBindResult(BellDeviceBindResult result);

    void showMessage(String msg);
    void showFeedbackOption(DorbevoFeedbackOption option);

    void showChildDeviceList(String code, List childDevices);
    void showPictureCopyResult(String code, String path);
    void showFeedbackOptionError(String msg);

    void showPictureUploadResult(String code, String picturePath, String uploadPath);
    void showBindError(String code);
    void showBindProgress(int progress);

}
