package com.dorbevo.home.application.presenter;

import android.net.Uri;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IFeedbackPresenter extends IBasePresenter {
    void submitFeedback(String strImagePath, String strContent, String strPhone);

    void submitFeedbackWithLog(int type, int progress, String filePath, String strContent, String strPhone);

    void uploadImage(Uri imagePath, String imageExtension);

    void clearDraft();
}
