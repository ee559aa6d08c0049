/*
 * Callbacks a view implements for message loading results, failures and unread-message
 * information.
 */
package com.dorbevo.home.home.view;

import com.dorbevo.home.bean.message.AbstractMessage;

import java.util.List;

public interface IHomeMineView {
    void notifyLoadMessagesSuccess(List messages);
    void notifyLoadMessagesFailed(String errMsg);
    void notifyUnreadInfo(AbstractMessage.MsgUnreadInfo unreadOp);
}
