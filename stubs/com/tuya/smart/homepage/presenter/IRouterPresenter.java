// Stand-in for the Tuya SDK (not served here): the pages the home page opens by route.
package com.tuya.smart.homepage.presenter;
public interface IRouterPresenter {
    void gotoEmptyFamily(boolean whenFamilyRemove);

    void gotoSpeech();

    void gotoNetCheck();

    void gotoPersonalInfo();
}
