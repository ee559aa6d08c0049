/*
 * Builds a BaseRequest subclass whose Body carries the given country and zone; unlike
 * LoginRequest, zone here is a String rather than a float.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class AutoLoginRequest extends BaseRequest {
    public Body body;

    public AutoLoginRequest(String country, String zone) {
        body = new Body();
        body.country = country;
        body.zone = zone;
    }

    public class Body {
        String country;
        String zone;
    }
}
