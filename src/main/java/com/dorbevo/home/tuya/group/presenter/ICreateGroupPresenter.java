package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Presenter for choosing the devices of a new group: the current home's devices of one product.
 */
public interface ICreateGroupPresenter extends IBasePresenter {
    void loadDeviceList(String productId);
}
