/*
 * Sends theme values to a lamp group and loads it; release must come last.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGroupThemesPresenter extends IBasePresenter {
    void applyPowerStripTheme(String dpId, String value);

    void switchScene(String dpId, String value);

    void loadGroup(long groupId);

    void release();
}
