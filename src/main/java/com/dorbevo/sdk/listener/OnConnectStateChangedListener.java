package com.dorbevo.sdk.listener;

/**
 * Connection events of the devices handed to the device service.
 */
public interface OnConnectStateChangedListener {
    void onConnected(String uuid);

    void onDisconnected(String uuid);

    void onEveryConnectTimeStart(String uuid, int connectType);

    void onEveryConnectTimeResult(String uuid, int connectType, int result);

    void onStartLiveResult(String uuid, int code, String msg);

    void onChangeServer(String uuid);

    void onConnLoopExit(String uuid);
}
