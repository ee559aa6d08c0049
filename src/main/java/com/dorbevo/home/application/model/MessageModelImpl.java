/*
 * Builds one unread summary from two requests combined with zip: one for the system count and one
 * for the per-device counts. The result holds the system number and one entry for each uuid the
 * caller passed, in the caller's order. A request that throws, rather than answering with a
 * failure code, ends the whole stream with that error.
 */
package com.dorbevo.home.application.model;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.bean.message.DevMsgUnreadInfo;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.MsgUnreadResult;
import com.dorbevo.network.message.MessageService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class MessageModelImpl implements IMessageModel {
    /**
     * The server's unread types: 1 counts system messages, 2 device messages.
     */
    private static final int UNREAD_TYPE_SYSTEM = 1;
    private static final int UNREAD_TYPE_DEVICE = 2;

    /**
     * Only the devices asked for are listed, each with 0 when the server names no count for it.
     * A failed answer counts as nothing unread.
     */
    @Override
    public Observable<AbstractMessage.MsgUnreadInfo> getUnreadInfo(final List deviceUuids) {
        // Both calls pass an empty second argument. zip subscribes to both and waits for one
        // answer from each before combining them.
        Observable<BaseResponse<MsgUnreadResult>> system = MessageService.getInstance().getMsgUnread(UNREAD_TYPE_SYSTEM, "");
        Observable<BaseResponse<MsgUnreadResult>> devices = MessageService.getInstance().getMsgUnread(UNREAD_TYPE_DEVICE, "");
        return Observable.zip(system, devices, new Func2<BaseResponse<MsgUnreadResult>, BaseResponse<MsgUnreadResult>, AbstractMessage.MsgUnreadInfo>() {
            @Override
            public AbstractMessage.MsgUnreadInfo call(BaseResponse<MsgUnreadResult> systemResponse, BaseResponse<MsgUnreadResult> deviceResponse) {
                MsgUnreadResult systemResult = resultOf(systemResponse);
                MsgUnreadResult deviceResult = resultOf(deviceResponse);
                List<DevMsgUnreadInfo> infos = new ArrayList<>();
                // The uuids come from a raw list, so each is turned into text with String.valueOf
                // before it is compared; a null element becomes the text "null".
                for (Object uuid : CollectionUtil.safeFor(deviceUuids)) {
                    int count = 0;
                    if (deviceResult != null) {
                        // The inner loop does not stop at a match, so when the server lists a uuid
                        // twice the last count wins; for example, the items (a, 3) and (a, 5) give
                        // a count of 5.
                        for (MsgUnreadResult.MsgUnreadItem item : CollectionUtil.safeFor(deviceResult.getData())) {
                            if (item != null && String.valueOf(uuid).equals(item.getUuid())) {
                                count = item.getCount();
                            }
                        }
                    }
                    infos.add(new DevMsgUnreadInfo(String.valueOf(uuid), count));
                }
                return new AbstractMessage.MsgUnreadInfo(systemResult == null ? 0 : systemResult.getNum(), infos);
            }
        });
    }

    /**
     * Returns null for a null answer or for any code other than success, and the caller reads that
     * as zero unread.
     */
    private static MsgUnreadResult resultOf(BaseResponse<MsgUnreadResult> response) {
        return response != null && response.getCode() == StateCode.SUCCESS.code ? response.getData() : null;
    }
}
