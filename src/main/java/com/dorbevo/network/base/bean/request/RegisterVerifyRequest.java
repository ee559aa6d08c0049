/*
 * Carries an account and a code in its Body; those fields have package access, so only classes in
 * this package can read or change them after the constructor sets them.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class RegisterVerifyRequest extends BaseRequest {
    public Body body;

    public RegisterVerifyRequest(String account, String code) {
        body = new Body();
        body.account = account;
        body.code = code;
    }

    public class Body {
        String account;
        String code;
    }
}
