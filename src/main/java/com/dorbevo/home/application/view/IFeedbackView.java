package com.dorbevo.home.application.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.DorbevoFeedbackOption;

/**
 * Feedback screen callbacks: available options, the copied image, the uploaded picture, the submission
 * result and a tip message.
 */
public interface IFeedbackView extends IBaseView {
    void showFeedbackTip(String errorMsg);
    void showFeedbackSubmitResult(String result);
    void showFeedbackOptions(DorbevoFeedbackOption dorbevoFeedbackOption);
    void showPictureUploadResult(String result, String localPath, String uploadPath);
    void showImageCopyResult(String result, String path);
}
