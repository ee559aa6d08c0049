// Stand-in for the Tuya SDK (not served here): cloud calls by API name: device info, a device's data points and their names.
package com.tuya.smart.sdk.api;

import java.util.Map;

public interface ITuyaSmartRequest {
    void requestWithApiName(String apiName, String version, Map<String, Object> params, IRequestCallback callback);
}
