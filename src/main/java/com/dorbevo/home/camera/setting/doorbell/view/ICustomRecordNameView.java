/*
 * Reports only whether saving a custom record name failed or succeeded.
 */
package com.dorbevo.home.camera.setting.doorbell.view;

public interface ICustomRecordNameView {
    void onNameSaveFailed();
    void onNameSaved();
}
