// Stand-in for the Tuya SDK (not served here): progress of a P2P file transfer.
package com.tuya.smart.transferpeertopeer.p2p;

public interface P2POperateListener {
    void onProgress(int progress);

    void onSuccess();

    void onFail(Exception e);

    void cancel();
}
