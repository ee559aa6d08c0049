/*
 * Wraps message-related calls for callers, fetching the message interface from the shared service
 * manager on each call and returning that interface's Observable. If no interface is available,
 * each method instead returns an Observable that emits one default BaseResponse. Two methods
 * choose between overloaded endpoints by whether type is 0, and others wrap their arguments in
 * request objects whose body field is sent.
 */
package com.dorbevo.network.message;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.request.DeleteAllSystemMsgRequest;
import com.dorbevo.network.base.bean.request.DeleteMsgRequest;
import com.dorbevo.network.base.bean.request.SetDeviceMsgReadRequest;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import rx.Observable;

public class MessageService {
    /**
     * Uses the same lazily created, lock-guarded singleton scheme as the device service.
     */
    private static volatile MessageService instance;

    public static MessageService getInstance() {
        if (instance == null) {
            synchronized (MessageService.class) {
                if (instance == null) {
                    instance = new MessageService();
                }
            }
        }
        return instance;
    }

    private MessageModule getMessageModule() {
        return DorbevoServiceManager.getInstance().getWebService(MessageModule.class);
    }

    /**
     * type goes into the request body rather than the URL.
     */
    public Observable deleteAllSystemMessage(int type) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        DeleteAllSystemMsgRequest request = new DeleteAllSystemMsgRequest(type);
        return messageModule.deleteAllSystemMessage(request.body);
    }

    public Observable deleteMsgById(String id, int type) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        DeleteMsgRequest request = new DeleteMsgRequest(id, type);
        return messageModule.deleteMsgById(request.body);
    }

    public Observable getDeviceMsg(String uuid, int type, int ts, int rows) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        // A type of 0 selects the overload without a type query parameter. For example,
        // getDeviceMsg("a", 0, 100, 20) queries msg/device-list with uuid=a, time=100 and rows=20,
        // while type 3 also adds type=3. Any nonzero type, including a negative one, is sent as
        // given.
        if (type == 0) {
            return messageModule.getDeviceMsg(uuid, ts, rows);
        }
        return messageModule.getDeviceMsg(uuid, type, ts, rows);
    }

    /**
     * The parameter named body is not a request body: it is sent as the sort query value, msgTime
     * goes out as device_time and from as direction.
     */
    public Observable getDeviceMsgByTime(String uuid, int msgTime, int from, int zeroTime, int type, int rows, String body) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        // Same rule as getDeviceMsg: zero omits the type query parameter entirely.
        if (type == 0) {
            return messageModule.getDeviceMsgByTime(uuid, msgTime, from, zeroTime, rows, body);
        }
        return messageModule.getDeviceMsgByTime(uuid, msgTime, from, zeroTime, type, rows, body);
    }

    public Observable getMsgUnread(int type, String uuid) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        return messageModule.getMsgUnread(type, uuid);
    }

    public Observable getSystemMsg(int time, int rows) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        return messageModule.getSystemMsg(time, rows);
    }

    /**
     * Posts a body built from uuid, whereas setSystemAllMsgRead below posts nothing.
     */
    public Observable setDeviceAllMsgRead(String uuid) {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        SetDeviceMsgReadRequest request = new SetDeviceMsgReadRequest(uuid);
        return messageModule.setDeviceAllMsgRead(request.body);
    }

    /**
     * Takes no arguments and has no per-device scope, unlike setDeviceAllMsgRead.
     */
    public Observable setSystemAllMsgRead() {
        MessageModule messageModule = getMessageModule();
        if (messageModule == null) {
            return Observable.just(new BaseResponse());
        }

        return messageModule.setSystemAllMsgRead();
    }

}
