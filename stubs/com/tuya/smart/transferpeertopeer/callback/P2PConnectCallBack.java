// Stand-in for the Tuya SDK (not served here): told that a P2P connection to a device failed.
package com.tuya.smart.transferpeertopeer.callback;

public interface P2PConnectCallBack {
    void failure(String message, int code);
}
