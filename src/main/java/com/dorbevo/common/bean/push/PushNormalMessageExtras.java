package com.dorbevo.common.bean.push;

/**
 * A notification made on the phone itself, such as the login-expired notice; msg is its text.
 */
public class PushNormalMessageExtras extends PushMessageBaseExtras {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
