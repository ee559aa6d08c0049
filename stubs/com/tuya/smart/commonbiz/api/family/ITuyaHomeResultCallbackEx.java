// Stand-in for the Tuya SDK (not served here): a home's detail, and whether it came from the cache.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public abstract class ITuyaHomeResultCallbackEx implements ITuyaHomeResultCallback {
    public abstract void onSuccess(HomeBean bean, boolean isCache);

    @Override
    public void onSuccess(HomeBean bean) {
        onSuccess(bean, false);
    }
}
