package com.dorbevo.home.camera.scan.hub.presenter;

/**
 * Presenter contract that exposes only starting and stopping pairing.
 */
public interface IDoorbellApPresenter {
    void startApPairing();
    void stopApPairing();
}
