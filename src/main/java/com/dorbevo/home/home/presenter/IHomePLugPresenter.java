/*
 * Contract for a presenter that loads, switches and adjusts single devices and groups: on/off by
 * data point, brightness as an int value and colour as a string value.
 */
package com.dorbevo.home.home.presenter;

public interface IHomePLugPresenter {
    void loadDevice(String deviceId);

    void loadGroup(long groupId);

    void switchDevice(String deviceId, boolean open);

    void controlGroup(long groupId, String dpId, boolean open);

    void controlDevice(String deviceId, String dpId, boolean open);

    void controlDeviceDp(String deviceId, String dpId, boolean open);

    void switchGroup(long groupId, boolean open);

    void changeBrightness(String deviceId, String dpId, int value);

    void changeColor(String deviceId, String dpId, String colorValue);
}
