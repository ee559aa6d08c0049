/*
 * Puts an account and a country into the Body of a BaseRequest; the Body fields are public, so
 * callers can change them after construction.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class RegisterSendRequest extends BaseRequest {
    public Body body;

    public RegisterSendRequest(String account, String country) {
        body = new Body();
        body.account = account;
        body.country = country;
    }

    public class Body {
        public String account;
        public String country;
    }
}
