/*
 * Holds an id and an int type in a public Body without extending BaseRequest, so it gets none of
 * that base class's members.
 */
package com.dorbevo.network.base.bean.request;

public class DeleteMsgRequest {
    public Body body;

    public DeleteMsgRequest(String id, int type) {
        body = new Body();
        body.id = id;
        body.type = type;
    }

    public class Body {
        public String id;
        public int type;
    }
}
