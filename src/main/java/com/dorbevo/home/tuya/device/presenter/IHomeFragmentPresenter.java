/*
 * One presenter call, loadHomes, which takes no input and returns nothing.
 */
package com.dorbevo.home.tuya.device.presenter;

public interface IHomeFragmentPresenter {
    void loadHomes();
}
