/*
 * Wraps a single phone_code string in a public Body; it does not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class TwoAuthDelRequest {
    public Body body;

    public TwoAuthDelRequest(String phone_code) {
        body = new Body();
        body.phone_code = phone_code;
    }

    public class Body {
        public String phone_code;
    }

}
