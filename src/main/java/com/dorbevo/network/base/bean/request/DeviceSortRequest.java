/*
 * Holds a single prebuilt string named json in its Body; the caller must build that string itself,
 * as this class neither formats nor checks it.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class DeviceSortRequest extends BaseRequest {
    public Body body;

    public DeviceSortRequest(String json) {
        body = new Body();
        body.json = json;
    }

    public class Body {
        String json;
    }
}
