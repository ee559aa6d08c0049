/*
 * Carries a device uuid and an int status in a BaseRequest Body with package-access fields, copied
 * unchanged from the constructor.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateDeviceOpenRequest extends BaseRequest {
    public Body body;

    public UpdateDeviceOpenRequest(String uuid, int status) {
        body = new Body();
        body.uuid = uuid;
        body.status = status;
    }

    public class Body {
        String uuid;

        int status;

    }
}
