// Stand-in for the Tuya SDK (not served here): the signed-in user's message center.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;

import java.util.List;

public interface ITuyaMessage {
    void getMessageList(ITuyaDataCallback<List<MessageBean>> callback);

    void getMessageList(int offset, int limit, ITuyaDataCallback<MessageListBean> callback);

    void deleteMessages(List<?> msgIds, IBooleanCallback callback);
}
