// Stand-in for the Tuya SDK (not served here): a result handed to a presenter's handler.
package com.tuya.smart.android.mvp.bean;

public class Result {
    public Object obj;
    public String error;
    public String errorCode;

    public Result() {}

    public Result(Object obj) {
        this.obj = obj;
    }

    public Object getObj() { return obj; }
}
