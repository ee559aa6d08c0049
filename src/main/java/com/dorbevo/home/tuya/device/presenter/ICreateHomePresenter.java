/*
 * Creates a named home from a room list; the outcome goes to the view.
 */
package com.dorbevo.home.tuya.device.presenter;

import java.util.List;

public interface ICreateHomePresenter {
    void createHome(String homeName, List<Long> roomList);
}
