// Stand-in for the Tuya SDK (not served here): the account's common settings.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.CommonConfigBean;

public interface ICommonConfigCallback {
    void onSuccess(CommonConfigBean bean);

    void onError(String errorCode, String errorMessage);
}
