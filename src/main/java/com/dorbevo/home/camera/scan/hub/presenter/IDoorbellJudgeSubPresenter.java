package com.dorbevo.home.camera.scan.hub.presenter;

import android.net.Uri;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Presenter contract for the judge sub-screen. It covers the bind progress, the feedback options,
 * picture copy and upload, feedback posting, device removal and the gateway's child checks.
 */
public interface IDoorbellJudgeSubPresenter extends IBasePresenter {
    void stopBindProgress();
    void startBindProgress();
    void loadFeedbackOption();
    void deleteDevice(String uuid);
    void uploadFeedbackPicture(String userId, String userName, String picturePath);
    void postFeedback(int feedbackTypeId, int feedbackProductId, String content, String email, String attachPicUrl);
    void copyPictureToFile(Uri uri, String filePath);
    void checkChildDevice(String gatewayId);
    void loadGatewayChildList(String account, String userId, String gatewayId);
}
