/*
 * Presenter type that adds no methods to the base presenter interface.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IConnectApModePresenter extends IBasePresenter {
}
