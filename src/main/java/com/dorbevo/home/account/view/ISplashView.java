package com.dorbevo.home.account.view;

import com.dorbevo.home.base.view.IBaseActivityView;

/**
 * Splash view for errors, update messages and agreement visibility.
 */
public interface ISplashView extends IBaseActivityView {
    void showSplashError(String error);
    void showUpdateMessage(String message);
    void setAgreementVisible(boolean visible);
}
