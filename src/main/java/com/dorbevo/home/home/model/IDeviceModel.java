package com.dorbevo.home.home.model;

import com.dorbevo.home.base.mvp.IBaseModel;

import java.util.List;

import rx.Observable;

/**
 * Cloud state of the listed cameras.
 */
public interface IDeviceModel extends IBaseModel {
    /**
     * Emits the same list once each item carries its cloud plan state.
     */
    Observable loadDeviceCloudStatus(List deviceItems);
}
