/*
 * Carries account, password and code in a public Body as a BaseRequest; ResetPasswordRequest has
 * the same fields plus schema, so pick the class whose Body shape is needed.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class ResetPsdRequest extends BaseRequest {
    public Body body;

    public ResetPsdRequest(String account, String password, String code) {
        body = new Body();
        body.account = account;
        body.password = password;
        body.code = code;
    }

    public class Body {
        public String account;
        public String password;
        public String code;
    }
}
