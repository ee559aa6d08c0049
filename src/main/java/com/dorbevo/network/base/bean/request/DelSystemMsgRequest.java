/*
 * Carries a message id string and an int type in its Body; it has the same Body shape as
 * DeleteMsgRequest but, unlike that class, extends BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class DelSystemMsgRequest extends BaseRequest {
    public Body body;

    public DelSystemMsgRequest(String id, int type) {
        body = new Body();
        body.id = id;
        body.type = type;
    }

    public class Body {
        public String id;
        public int type;
    }

}
