/*
 * Presenter contract for theme selection: load, apply and update themes; it extends the SDK's
 * IPresenter rather than IBasePresenter.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.tuya.smart.android.mvp.presenter.IPresenter;

public interface IThemesSelectPresenter extends IPresenter {
    void loadTheme(String deviceId);

    void applyTheme(String dpId, String value);

    void updateTheme(String themeId, String themeName);

    void release();
}
