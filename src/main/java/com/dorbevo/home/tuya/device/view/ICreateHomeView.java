/*
 * Extends the base view with one callback that reports a home-creation failure message.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ICreateHomeView extends IBaseView {
    void onHomeCreateError(String error);
}
