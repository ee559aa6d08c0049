// Stand-in for the Tuya SDK (not served here): base of the cloud business calls; the Tuya cloud is not reached here, so every call answers that the API is not available.
package com.tuya.smart.android.network;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaCloud;

public class Business {
    /** Result of a business call. */
    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    /** Answers listener that the named cloud API is not available. */
    protected <T> void unavailable(String apiName, ResultListener<T> listener) {
        if (listener == null) return;
        TuyaCloud.get().post(() -> listener.onFailure(new BusinessResponse(false, "API_NOT_AVAILABLE", "The cloud API " + apiName + " is not available"), null, apiName));
    }

    public void onDestroy() {
    }
}
