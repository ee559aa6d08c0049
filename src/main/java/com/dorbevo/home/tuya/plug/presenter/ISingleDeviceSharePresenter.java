/*
 * Contract for sharing one device given a home id, device id, user id and country codes, and for
 * looking up a user id from an account.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

public interface ISingleDeviceSharePresenter extends IBasePresenter {
    void shareDevice(long homeId, String devId, String uid, List countryCodes);

    void getUidByAccount(String account);
}
