/*
 * Holds an integer type, a device uuid, and start_time and end_time in a public Body; the times
 * are plain strings, so their format is set by the caller and never checked here.
 */
package com.dorbevo.network.base.bean.request;

public class RecordVisitVideoRequest {
    public Body body;

    public RecordVisitVideoRequest(int type, String uuid, String start_time, String end_time) {
        body = new Body();
        body.type = type;
        body.uuid = uuid;
        body.start_time = start_time;
        body.end_time = end_time;
    }

    public class Body {
        public int type;
        public String uuid;
        public String start_time;
        public String end_time;
    }
}
