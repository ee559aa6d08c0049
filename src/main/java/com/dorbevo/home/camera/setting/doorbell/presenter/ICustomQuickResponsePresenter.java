package com.dorbevo.home.camera.setting.doorbell.presenter;

import android.content.Context;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Records, plays and edits the custom quick-response list. Edits are kept or dropped through
 * saveList and cancelEdit.
 */
public interface ICustomQuickResponsePresenter extends IBasePresenter {
    void startRecording();
    void stopRecording();
    boolean isRecording();
    void deleteQuickResponse();
    void updateQuickResponse(String name, int index);
    void playQuickResponse(Context context, String datePath);
    void addQuickResponse();
    void saveList();
    void cancelEdit();
    void refreshList();
    void clearQuickResponses();
}
