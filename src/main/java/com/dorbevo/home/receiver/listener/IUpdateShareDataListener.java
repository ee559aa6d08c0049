/*
 * Callback that receives the outcome code of a sync.
 */
package com.dorbevo.home.receiver.listener;

public interface IUpdateShareDataListener {
    void onResult(int eventType);
}
