package com.mivizo.base.middleservice;

import android.app.Application;

import java.util.Map;

/**
 * A module's service on the bus. The module registers its class under a key in
 * {@link #registerSelf}; {@link YRMiddleServiceManager} then creates one instance of it, calls
 * {@link #configurationInitialization} once, and routes every call on "yrcx://key/..." to it. The
 * protocol map names the call: {@link #PROTOCOL_URL}, {@link #FUNCTION_NAME} and, for
 * "yrcx://key/function/sub", {@link #SUB_FUNCTION_NAME}.
 */
public abstract class YRMiddleService {

    public static final String PROTOCOL_URL = "YRMiddleServiceProtocolURLName";
    public static final String FUNCTION_NAME = "YRMiddleServiceFunctionName";
    public static final String SUB_FUNCTION_NAME = "YRMiddleServiceSubFunctionName";

    public abstract void registerSelf(Application application);

    public void configurationInitialization() {
    }

    public abstract YRMiddleServiceResponse<?> request(Map<String, String> protocol, Map<String, Object> parameters);

    public abstract void requestAsync(Map<String, String> protocol, Map<String, Object> parameters,
                                      YRMiddleServiceListener listener);

    public abstract void listening(Map<String, String> protocol, Object lifeCycle, Map<String, Object> parameters,
                                   YRMiddleServiceListener listener);

    public static <T> YRMiddleServiceResponse<T> okResponse(T data) {
        return new YRMiddleServiceResponse<>(YRMiddleServiceResponse.CODE_OK, null, data);
    }

    public static <T> YRMiddleServiceResponse<T> errorNoFunctionResponse() {
        return new YRMiddleServiceResponse<>(YRMiddleServiceResponse.CODE_NO_FUNCTION, "no such function", null);
    }

    public static <T> YRMiddleServiceResponse<T> errorParametersResponse(String msg) {
        return new YRMiddleServiceResponse<>(YRMiddleServiceResponse.CODE_PARAMETERS_ERROR, msg, null);
    }
}
