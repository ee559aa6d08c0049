package com.mivizo.base.middleservice;

/**
 * Receives the answer of an asynchronous bus call, or each event of a subscription.
 */
public interface YRMiddleServiceListener {
    void onCall(YRMiddleServiceResponse<Object> response);
}
