/*
 * Wraps one photo string in a BaseRequest Body; the field has package access and is set only by
 * the constructor.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateUserPhotoRequest extends BaseRequest{
    public Body body;

    public UpdateUserPhotoRequest(String photo) {
        body = new Body();
        body.photo = photo;
    }

    public class Body {
        String photo;
    }
}
