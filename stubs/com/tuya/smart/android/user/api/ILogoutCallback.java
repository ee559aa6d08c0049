// Stand-in for the Tuya SDK (not served here): result of signing out.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
