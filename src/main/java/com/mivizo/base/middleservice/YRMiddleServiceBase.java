package com.mivizo.base.middleservice;

import android.app.Application;

import java.util.Map;

/**
 * The calls every service answers, declared in Java so that each service may take the maps
 * with the nullability it reads them with. Services extend {@link YRMiddleService}.
 */
public abstract class YRMiddleServiceBase {

    public abstract void registerSelf(Application application);

    public void configurationInitialization() {
    }

    public abstract YRMiddleServiceResponse<?> request(Map<String, String> protocol, Map<String, Object> parameters);

    public abstract void requestAsync(Map<String, String> protocol, Map<String, Object> parameters,
                                      YRMiddleServiceListener listener);

    public abstract void listening(Map<String, String> protocol, Object lifeCycle, Map<String, Object> parameters,
                                   YRMiddleServiceListener listener);
}
