/*
 * Holds an account and a country in a public Body, the same shape as RegisterSendRequest but
 * without extending BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class TwoAuthEmailRequest {
    public Body body;

    public TwoAuthEmailRequest(String account, String country) {
        body = new Body();
        body.account = account;
        body.country = country;
    }

    public class Body {
        public String account;
        public String country;
    }

}
