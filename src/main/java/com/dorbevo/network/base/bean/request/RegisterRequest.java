/*
 * Builds a BaseRequest whose Body carries account, password, an int type, code and country, all
 * copied from the constructor. It shares account and country with RegisterSendRequest and account
 * and code with RegisterVerifyRequest, but calls neither.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class RegisterRequest extends BaseRequest {
    public Body body;

    public RegisterRequest(String account, String password, int type, String code, String country) {
        body = new Body();
        body.account = account;
        body.password = password;
        body.type = type;
        body.code = code;
        body.country = country;
    }

    public class Body {
        public String account;
        public String password;
        public int type;
        public String code;
        public String country;
    }
}
