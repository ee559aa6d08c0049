package com.dorbevo.home.application.presenter;

import android.net.Uri;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IFeedbackPresenter extends IBasePresenter {
    void uploadPicture(String userId, String userName, String picturePath);

    void submitFeedbackWithLog(int typeId, int productId, String email, String content, String pictures);

    void uploadImage(Uri imageUri, String imageExtension);

    void clearDraft();
}
