/*
 * Holds account, password, code and schema strings in a BaseRequest Body; it matches
 * ResetPsdRequest plus the extra schema field.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class ResetPasswordRequest extends BaseRequest  {
    public Body body;

    public ResetPasswordRequest(String account, String password, String code, String schema) {
        body = new Body();
        body.account = account;
        body.password = password;
        body.code = code;
        body.schema = schema;
    }

    public class Body {
        public String account;
        public String password;
        public String code;
        public String schema;
    }
}
