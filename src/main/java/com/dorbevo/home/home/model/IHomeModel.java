package com.dorbevo.home.home.model;

import com.dorbevo.home.base.mvp.IBaseModel;

import rx.Observable;

/**
 * The home screen's requests: the latest active message, and marking a message as seen.
 */
public interface IHomeModel extends IBaseModel {
    Observable getLastActiveMessage();

    Observable updateHomeSetting(String homeIdStr, int unit);
}
