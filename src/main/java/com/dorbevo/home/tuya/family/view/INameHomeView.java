/*
 * Display callbacks for naming a home: show its current bean, report a name error, or confirm the
 * saved name.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.HomeBean;

public interface INameHomeView extends IBaseView {
    void showHomeInfo(HomeBean homeBean);

    void showNameError(String errorMsg);

    void showNameSaved(String name);
}
