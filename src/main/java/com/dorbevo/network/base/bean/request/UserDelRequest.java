/*
 * Wraps one account string in a public Body of a BaseRequest, copied unchanged from the
 * constructor.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UserDelRequest extends BaseRequest {
    public Body body;

    public UserDelRequest(String account) {
        body = new Body();
        body.account = account;
    }

    public class Body {
        public String account;
    }
}
