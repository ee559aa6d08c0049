package com.dorbevo.home.account.view;

import com.dorbevo.home.base.view.IBaseActivityView;

/**
 * Splash view for the sign-in and logout results and agreement visibility.
 */
public interface ISplashView extends IBaseActivityView {
    void notifySignInResult(String result);
    void notifyLogoutState(String result);
    void setAgreementVisible(boolean visible);
}
