// Stand-in for the Tuya SDK (not served here): the "more" page of a panel: its menu and its loading state.
package com.tuya.smart.panel.base.view;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.List;

public interface IPanelMoreView {
    void showLoading();

    void hideLoading();

    void finishActivity();

    void updateMenuList(List<IUIItemBean> items);
}
