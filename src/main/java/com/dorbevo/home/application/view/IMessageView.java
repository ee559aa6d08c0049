/*
 * Callbacks for a message screen: unread counts, an error text, and the loading dialog methods it
 * redeclares from IBaseView.
 */
package com.dorbevo.home.application.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.message.AbstractMessage;

public interface IMessageView extends IBaseView {
    void showUnreadInfo(AbstractMessage.MsgUnreadInfo unreadInfo);
    void showMessageError(String errorMsg);
    @Override
    void showLoadingDialog();
    @Override
    void hideLoadingDialog();
}
