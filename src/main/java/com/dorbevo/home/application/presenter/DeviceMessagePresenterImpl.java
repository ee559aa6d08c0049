/*
 * Runs the cloud requests for one device's message screen on an IO thread and reports each result
 * to the view on the main thread. The view is held through a weak reference, and every callback
 * checks it. A view that has been collected gets nothing, and pending requests do not keep it
 * alive. Paging works from the time of the last message the view already shows. A push for this
 * device reloads the first page, and a state change with a true flag marks everything read.
 */
package com.dorbevo.home.application.presenter;

import com.dorbevo.common.bean.DataEffect;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.application.view.IDeviceMessageView;
import com.dorbevo.home.util.Util;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.DeviceMessage;
import com.dorbevo.network.message.MessageService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The messages of one device from the cloud: pages, newest first, read marks and deletion.
 */
public class DeviceMessagePresenterImpl implements IDeviceMsgPresenter {
    /**
     * Number of messages asked for in each page.
     */
    private static final int PAGE_SIZE = 20;
    // the server's message type of device messages, as in msg/unread/2
    private static final int DEVICE_MESSAGE_TYPE = 2;

    private final WeakReference<IDeviceMessageView> viewRef;
    /**
     * The device whose messages are loaded, and the only device whose pushes cause a reload.
     * addDeviceMessage calls equals on it, so it must not be null.
     */
    private final String deviceId;

    public DeviceMessagePresenterImpl(IDeviceMessageView view, String deviceId) {
        this.viewRef = new WeakReference<>(view);
        this.deviceId = deviceId;
    }

    /**
     * Loads the page after the last of the messages shown (the newest page when there are none);
     * the view gets it with isMore true when it follows them.
     */
    @Override
    public void loadDeviceMessages(List messages) {
        // The paging key is the time of the last shown message, read by casting from the raw list,
        // which must hold DeviceMessage items. For example, with messages shown at times 900, 800
        // and 700, the request passes 700. When isNotEmpty reports no messages, 0 is sent and
        // isMore is false.
        final boolean isMore = CollectionUtil.isNotEmpty(messages);
        int before = isMore ? ((DeviceMessage) messages.get(messages.size() - 1)).getTime() : 0;
        MessageService.getInstance().getDeviceMsg(deviceId, 0, before, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<DeviceMessage>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        IDeviceMessageView view = viewRef.get();
                        if (view != null) {
                            // A thrown error is shown as the text Util.getErrorMessage gives for
                            // it.
                            view.showDeviceMessageError(Util.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceMessage>> response) {
                        IDeviceMessageView view = viewRef.get();
                        if (view == null) {
                            return;
                        }
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            // A new list is passed, so the view may keep or change it without
                            // touching the response's data.
                            view.showDeviceMessageList(new ArrayList<>(CollectionUtil.safeFor(response.getData())), isMore);
                        } else {
                            // A failure code shows the server's message, and a null answer shows
                            // an empty text.
                            view.showDeviceMessageError(response != null ? response.getMsg() : "");
                        }
                    }
                });
    }

    /**
     * Marks all of the device's messages read.
     */
    @Override
    public void markMessageRead(final String deviceId, String strIntentKey, int iPos) {
        // Only the device id goes to the server. The view learns the outcome as a flag, which is
        // false for an error, a null answer or a failure code.
        MessageService.getInstance().setDeviceAllMsgRead(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        IDeviceMessageView view = viewRef.get();
                        if (view != null) {
                            view.showDeviceMessageRead(deviceId, false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        IDeviceMessageView view = viewRef.get();
                        if (view != null) {
                            view.showDeviceMessageRead(deviceId, response != null && response.getCode() == StateCode.SUCCESS.code);
                        }
                    }
                });
    }

    @Override
    public void showDataEffect(String strIntentKey, DataEffect dataEffect) {
        IDeviceMessageView view = viewRef.get();
        if (view != null) {
            // Passes the effect through to the view, adding this presenter's device id.
            view.showDeviceMessageEffect(strIntentKey, deviceId, dataEffect);
        }
    }

    /**
     * A new message of this device (a detection push): the newest page is loaded again.
     */
    @Override
    public void addDeviceMessage(int type, String deviceId, long messageId, int readStatus) {
        // Pushes for other devices are ignored. A match reloads from the first page, with isMore
        // false.
        if (this.deviceId.equals(deviceId)) {
            loadDeviceMessages(null);
        }
    }

    @Override
    public void updateDeviceState(String deviceId, String deviceState, boolean stateBool) {
        // Only a true flag marks the device read. The state text goes in as the intent key, and 0
        // goes in as the position.
        if (stateBool) {
            markMessageRead(deviceId, deviceState, 0);
        }
    }

    /**
     * Deletes one message by its id.
     */
    @Override
    public void deleteDeviceMessage(final String messageId) {
        // Type 2 selects device messages on the server. On success the view gets the same id back,
        // and on failure it gets an error text.
        MessageService.getInstance().deleteMsgById(messageId, DEVICE_MESSAGE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        IDeviceMessageView view = viewRef.get();
                        if (view != null) {
                            view.showDeviceMessageError(Util.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        IDeviceMessageView view = viewRef.get();
                        if (view == null) {
                            return;
                        }
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            view.showDeviceMessageDeleted(messageId);
                        } else {
                            view.showDeviceMessageError(response != null ? response.getMsg() : "");
                        }
                    }
                });
    }
}
