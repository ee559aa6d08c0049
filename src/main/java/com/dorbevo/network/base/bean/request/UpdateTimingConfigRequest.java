/*
 * Holds a device uuid with app_timing_config, a single prebuilt string, in a BaseRequest Body; the
 * caller must format that config string, as nothing here checks it.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateTimingConfigRequest extends BaseRequest {

    public Body body;

    public UpdateTimingConfigRequest(String uuid, String app_timing_config) {
        body = new Body();
        body.uuid = uuid;
        body.app_timing_config = app_timing_config;
    }

    public class Body {
        String uuid;
        String app_timing_config;
    }

}
