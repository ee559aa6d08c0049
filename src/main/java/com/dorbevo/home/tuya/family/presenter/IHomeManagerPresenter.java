/*
 * Operations for managing homes: listing, selecting, setting current, visibility, deleting and
 * quitting a home.
 */
package com.dorbevo.home.tuya.family.presenter;

public interface IHomeManagerPresenter {
    void deleteHome(long homeId);

    void loadHomeList();

    void selectHome(long homeId);

    void setCurrentHome(long currentHomId);

    void setHomeVisible(boolean visible);

    void quitHome(long currentHomId);
}
