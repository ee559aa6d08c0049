/*
 * Holds three integer values, msg_id, share_id and status, in a public Body; as primitives they
 * are never null and keep exactly what the caller passes.
 */
package com.dorbevo.network.base.bean.request;

public class FeedbackShareRequest {
    public Body body;

    public FeedbackShareRequest(int msg_id, int share_id, int status) {
        body = new Body();
        body.msg_id = msg_id;
        body.share_id = share_id;
        body.status = status;
    }

    public class Body{
        public int msg_id;
        public int share_id;
        public int status;
    }
}
