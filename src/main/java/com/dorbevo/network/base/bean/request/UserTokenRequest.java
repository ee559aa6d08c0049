/*
 * Carries account, password, zone and country in a BaseRequest Body with package-access fields;
 * zone is a String here, unlike the float zone in LoginRequest, so callers must pass it already
 * formatted.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UserTokenRequest extends BaseRequest {
    public Body body;

    public UserTokenRequest(String account, String password, String zone, String country) {
        body = new Body();
        body.account = account;
        body.password = password;
        body.zone = zone;
        body.country = country;
    }

    public class Body {
        String account;
        String password;
        String zone;
        String country;
    }
}
