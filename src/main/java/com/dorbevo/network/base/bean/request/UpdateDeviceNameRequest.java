/*
 * Carries a device uuid and a name in a BaseRequest Body whose fields have package access and are
 * set only through the constructor.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateDeviceNameRequest extends BaseRequest {
    public Body body;

    public UpdateDeviceNameRequest(String uuid, String name) {
        body = new Body();
        body.uuid = uuid;
        body.name = name;
    }

    public class Body {
        String uuid;
        String name;
    }
}
