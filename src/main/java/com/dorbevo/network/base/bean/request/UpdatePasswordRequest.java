/*
 * Carries password and oldpwd in a BaseRequest Body; both are Strings, so argument order matters:
 * the first is stored as password and the second as oldpwd.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdatePasswordRequest extends BaseRequest {
    public Body body;

    public UpdatePasswordRequest(String password, String oldpwd) {
        body = new Body();
        body.password = password;
        body.oldpwd = oldpwd;
    }

    public class Body {
        String password;
        String oldpwd;
    }
}
