// Stand-in for the Tuya SDK (not served here): one page of messages.
package com.tuya.smart.sdk.bean.message;

import java.util.ArrayList;
import java.util.List;

public class MessageListBean {
    private List<MessageBean> datas = new ArrayList<>();
    private int totalCount;

    public MessageListBean() {}

    public MessageListBean(List<MessageBean> datas, int totalCount) {
        this.datas = datas;
        this.totalCount = totalCount;
    }

    public List<MessageBean> getDatas() { return datas; }
    public int getTotalCount() { return totalCount; }
}
