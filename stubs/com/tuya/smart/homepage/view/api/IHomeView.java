// Stand-in for the Tuya SDK (not served here): the home page's view, as its presenters drive it.
package com.tuya.smart.homepage.view.api;
/**
 * Declares the callbacks a home presenter drives: loading state, entrance visibility, toasts,
 * toolbar and dashboard refreshes.
 */
public interface IHomeView {
    void finishActivity();

    void hideLoading();

    void loadFinish();

    void loadStart();

    void onFamilyUpdated();

    void onNetworkStatusChange(boolean isConnected);

    void onRequestFailure(String errorCode, String errorMsg);

    void setEnergyEntranceVisible(boolean isShow);

    void setGatewayEntranceVisible(boolean isShow);

    void setIpcPreviewVisible(boolean isShow);

    void setSecurityEntranceVisible(boolean isShow);

    void showLoading();

    void showLoading(int resId);

    void showToast(String msg);

    void showToast(int resId);

    void showUpdateBt(boolean isShow);

    void startDeviceDiscovery();

    void updateDashboard(boolean forced);

    void updateFamilyName(String name);

    void updateHeadPic();

    void updateToolbar(boolean forced);

    boolean isForeground();
}
