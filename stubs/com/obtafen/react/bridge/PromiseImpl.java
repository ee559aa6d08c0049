// Stand-in for React Native (a host program, not served here): the promise that
// ReactContext.callNativeModule hands to a module method. It keeps the first answer, resolved or
// rejected, and wakes whoever waits for it.
package com.obtafen.react.bridge;

import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PromiseImpl implements Promise {
    private final CountDownLatch mSettled = new CountDownLatch(1);
    private @Nullable Object mValue;
    private @Nullable String mErrorCode;
    private @Nullable String mErrorMessage;

    @Override
    public void resolve(@Nullable Object value) {
        settle(value, null, null);
    }

    @Override
    public void reject(String code, String message) {
        settle(null, code, message);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        settle(null, code, throwable.getMessage());
    }

    private synchronized void settle(@Nullable Object value, @Nullable String code, @Nullable String message) {
        // Like a JS promise, only the first answer counts.
        if (isSettled()) {
            return;
        }
        mValue = value;
        mErrorCode = code;
        mErrorMessage = message;
        mSettled.countDown();
    }

    /** Waits up to timeoutMs for an answer; true once there is one. */
    public boolean await(long timeoutMs) throws InterruptedException {
        return mSettled.await(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public boolean isSettled() {
        return mSettled.getCount() == 0;
    }

    public synchronized @Nullable Object getValue() {
        return mValue;
    }

    /** The code given to reject, or null while unsettled or resolved. */
    public synchronized @Nullable String getErrorCode() {
        return mErrorCode;
    }

    public synchronized @Nullable String getErrorMessage() {
        return mErrorMessage;
    }
}
