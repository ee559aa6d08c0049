package com.dorbevo.home.application.model;

import com.dorbevo.home.bean.message.AbstractMessage;

import java.util.List;

import rx.Observable;

public interface IMessageModel {
    /**
     * Unread counts of the system messages and of each device given by uuid.
     */
    Observable<AbstractMessage.MsgUnreadInfo> getUnreadInfo(List deviceUuids);
}
