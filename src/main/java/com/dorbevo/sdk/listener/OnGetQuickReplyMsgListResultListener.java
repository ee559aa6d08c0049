package com.dorbevo.sdk.listener;

/**
 * The ids of the quick-reply messages stored on a doorbell.
 */
public interface OnGetQuickReplyMsgListResultListener {
    void onResult(int code, String[] ids);
}
