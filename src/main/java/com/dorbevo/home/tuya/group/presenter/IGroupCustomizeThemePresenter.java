/*
 * Sends one theme value to a group as a single data point.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGroupCustomizeThemePresenter extends IBasePresenter {
    void switchScene(String dpId, String value);
}
