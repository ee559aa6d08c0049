/*
 * Loads system messages from the backend message service and the Tuya SDK and turns both into
 * SystemMessage objects. It sorts them and shows the list on a view that is held only through a
 * weak reference. Loading is paged by the lastMessageTime cursor. The first page (start 0) also
 * fetches the Tuya messages and merges them in, while later pages hold only backend messages.
 * After each load, the UTC time of the message that sorts first is saved to BasisData. The other
 * methods answer a share invitation, mark all messages read, and delete all messages (first on the
 * backend, then in Tuya). Each of these reports its result back to the same view.
 */
package com.dorbevo.home.application.presenter;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.view.ISystemMessageView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.message.HandleMessageType;
import com.dorbevo.home.bean.message.SystemMessage;
import com.dorbevo.home.bean.message.SystemMessageType;
import com.dorbevo.home.push.helper.DorbevoPushMsgHelper;
import com.dorbevo.home.util.Util;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.Message;
import com.dorbevo.network.base.bean.entity.MsgActiveInfo;
import com.dorbevo.network.base.bean.entity.MsgBatteryInfo;
import com.dorbevo.network.base.bean.entity.MsgDeviceBoundInfo;
import com.dorbevo.network.base.bean.entity.MsgFeedbackInfo;
import com.dorbevo.network.base.bean.entity.MsgFreeTrialStorageInfo;
import com.dorbevo.network.base.bean.entity.MsgInfo;
import com.dorbevo.network.base.bean.entity.MsgOrderInfo;
import com.dorbevo.network.base.bean.entity.MsgOtherLogin;
import com.dorbevo.network.base.bean.entity.MsgSubscribeInfo;
import com.dorbevo.network.base.bean.entity.MsgSysInfo;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.message.MessageService;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SystemMessagePresenterImpl implements ISystemMessagePresenter {
    /**
     * The view is held weakly so this presenter does not keep it in memory. Every callback checks
     * both the reference and its target for null before casting and calling the view, and returns
     * quietly if the view is gone.
     */
    private WeakReference viewRef;
    /**
     * Paging cursor in the backend's time units (seconds, since conversion multiplies by 1000). It
     * starts at 0, is reset to 0 for the first page, and after each non-empty page it is set to
     * the time of that page's last raw message. The write happens inside the flatMap, on the io
     * scheduler.
     */
    private int lastMessageTime = 0;
    public SystemMessagePresenterImpl(ISystemMessageView view) {
        this.viewRef = new WeakReference(view);
    }

    /**
     * The start argument is only tested against 0; it is never used as an offset. count is the
     * page size sent to the server. The response is converted off the main thread, and the result
     * is delivered on the main thread, either straight to the view or after merging with Tuya
     * messages.
     */
    public void loadSystemMessage(int start, int count) {
        if (start == 0) {
            lastMessageTime = 0;
        }
        // The cursor is read here, when the request is built, so a reset from the check above
        // takes effect for this very request.
        MessageService.getInstance().getSystemMsg(lastMessageTime, count)
                .flatMap(new Func1<BaseResponse<List<Message>>, Observable<List<SystemMessage>>>() {
                    @Override
                    public Observable<List<SystemMessage>> call(BaseResponse<List<Message>> listBaseResponse) {
                        List<SystemMessage> result = new ArrayList<>();
                        // A null or non-success response becomes an empty list, not an error.
                        // onNext still runs, so on the first page the Tuya messages are still
                        // loaded and shown.
                        if (listBaseResponse == null || listBaseResponse.getCode() != StateCode.SUCCESS.code) {
                            return Observable.just(result);
                        }
                        if (listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {
                            return Observable.just(result);
                        }
                        // 以本页最后一条消息的时间作为下一页的起点
                        int index = listBaseResponse.getData().size() - 1;
                        // The cursor comes from the raw last element, before any conversion. A
                        // page whose messages all convert to null still moves the cursor forward,
                        // so the next call does not fetch the same page again.
                        lastMessageTime = listBaseResponse.getData().get(index).getTime();
                        for (Message message : CollectionUtil.safeFor(listBaseResponse.getData())) {
                            // Unsupported types and missing payloads make convertNetMessage return
                            // null, and those messages are skipped. Each kept message is converted
                            // twice, and the second result is the one added.
                            if (message != null && convertNetMessage(message) != null) {
                                result.add(convertNetMessage(message));
                            }
                        }
                        return Observable.just(result);
                    }
                }).onErrorReturn(new Func1<Throwable, List<SystemMessage>>() {
                    @Override
                    public List<SystemMessage> call(Throwable throwable) {
                        return new ArrayList<>();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SystemMessage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> SystemMessagePresenterImpl loadSystemMessage onError");
                        // The "ERROR" marker makes loadTuyaMessages show an error instead of a
                        // list if the Tuya request also fails; an empty backend list is passed in.
                        loadTuyaMessages(new ArrayList<>(),"ERROR");
                    }

                    @Override
                    public void onNext(List<SystemMessage> messages) {
                        DorbevoLog.debugCaller("-->> SystemMessagePresenterImpl loadSystemMessage onNext msg");
                        // Only the first page merges Tuya messages. Sorting, saving the time and
                        // showing the list then happen inside loadTuyaMessages.
                        if (start == 0) {
                            loadTuyaMessages(messages, "TRUE");
                        } else {
                            // The order comes from SystemMessage's own comparison. Element 0 after
                            // sorting is the one whose UTC time is saved, so a later page also
                            // overwrites the saved time with its own first element.
                            Collections.sort(messages);
                            if (messages != null && messages.size() > 0) {
                                SystemMessage message = messages.get(0);
                                saveLastUtcTime(message.getUtcTime());
                            }
                            if (viewRef == null || viewRef.get() == null) {
                                return;
                            }
                            ((ISystemMessageView) viewRef.get()).showSystemMessageList(messages);
                        }
                    }
                });
    }

    /**
     * The result string is only compared with "ERROR"; any other value, such as "TRUE", means the
     * backend load succeeded. The incoming list is copied into a new final list, so the caller's
     * list is never changed and the callback can add to the copy.
     */
    private void loadTuyaMessages(List<SystemMessage> list, String result) {
        final List<SystemMessage> messages = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(list)) {
            messages.addAll(list);
        }
        // The callback fires asynchronously. Tuya messages are appended after the backend messages
        // and then sorted together, so the two sources are mixed by SystemMessage order and not
        // grouped by source.
        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> list) {

                for(MessageBean bean : CollectionUtil.safeFor(list)) {
                    // convertTuyaMessage never returns null as written, so this check only drops
                    // null beans. Each bean is converted twice.
                    if (bean != null && convertTuyaMessage(bean) != null) {
                        messages.add(convertTuyaMessage(bean));
                    }
                }
                Collections.sort(messages);
                if (messages != null && messages.size() > 0) {
                    SystemMessage message = messages.get(0);
                    // Both the success and non-error failure paths save the time of the first
                    // sorted message. An empty merged list leaves the stored time as it was.
                    saveLastUtcTime(message.getUtcTime());
                }
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                ((ISystemMessageView) viewRef.get()).showSystemMessageList(messages);
            }

            @Override
            public void onError(String error, String errorMsg) {
                DorbevoLog.debugCaller("----> getMessageList code "+error+ " msg "+errorMsg);
                // Both sources failed, so the error text from Tuya is shown. In the other branch
                // the backend messages alone are shown, so a Tuya failure still gives a list.
                if ("ERROR".equals(result)) {
                    if (viewRef == null || viewRef.get() == null) {
                        return;
                    }
                    ((ISystemMessageView) viewRef.get()).showSystemMessageError(errorMsg);
                } else {
                    // The messages list is never null here, because it is created in this method.
                    // The null check below is therefore redundant, and an empty list is shown as
                    // it is.
                    if (CollectionUtil.isNotEmpty(messages)) {
                        Collections.sort(messages);
                    }
                    if (messages != null && messages.size() > 0) {
                        SystemMessage message = messages.get(0);
                        saveLastUtcTime(message.getUtcTime());
                    }
                    if (viewRef == null || viewRef.get() == null) {
                        return;
                    }
                    ((ISystemMessageView) viewRef.get()).showSystemMessageList(messages);
                }

            }

        });
    }

    /**
     * The time is stored in the BasisData key-value singleton in milliseconds, since both
     * converters multiply the source seconds by 1000.
     */
    private void saveLastUtcTime(long utcTime) {
        BasisData.getInstance().setLastUtcTime(utcTime);
    }

    /**
     * Static mapper from a backend Message to a SystemMessage, chosen by message type. It returns
     * null when the type has no case or when the type's payload (message.getMsg() or its obtained
     * info) is null. Callers drop null results. Backend messages are tagged as device platform 1,
     * and Tuya messages as 2.
     */
    public static SystemMessage convertNetMessage(Message message) {
        Resources resources = DorbevoApplication.getInstance().getResources();
        SystemMessage result = new SystemMessage();
        result.setDevicePlatform(1);
        result.setId(String.valueOf(message.getId()));
        // Multiplying by the long 1000L makes the product a long. For example, a time of
        // 1,700,000,000 seconds becomes 1,700,000,000,000 ms, which would overflow an int.
        result.setUtcTime(message.getTime() * 1000L);
        result.setDeviceId(message.getUuid());
        // Type values without a case below, such as 8 to 10 or 15 and 16, fall through to the
        // final return null.
        switch (message.getType()) {
            case 1: { // 系统消息
                MsgSysInfo msgSysInfo = null;
                if (message.getMsg() != null) {
                    msgSysInfo = message.getMsg().obtainMsgSysInfo();
                }
                if (msgSysInfo == null) {
                    return null;
                }
                result.setTitle(resources.getString(R.string.system_message));
                result.setContent(msgSysInfo.getContent());
                return result;
            }
            case 2: { // 他人分享设备给我
                result.setMessageType(SystemMessageType.OTHER_SHARE_DEVICE_TO_ME);
                result.setTitle(resources.getString(R.string.system_message_device_sharing));
                MsgInfo info = null;
                if (message.getMsg() != null) {
                    info = message.getMsg().obtainMsgInfo();
                }
                if (info == null) {
                    return null;
                }
                // The share id is kept on the message so a later accept or reject can be sent
                // through feedbackShare.
                result.setShareId(info.getShare_id());
                String msg = "";
                String account = info.getAccount();
                String deviceName = info.getDevice();
                // share_status is compared as a string ("0", "2" or "3"), ignoring case. Any other
                // status leaves the content empty, sets no state and leaves showAgreeReject at the
                // SystemMessage default.
                if (String.valueOf(0).equalsIgnoreCase(info.getShare_status())) { // 为0：在消息的主体显示，展示[xxx（创建者昵称 wants to share xxx（设备名称）to you]，列表右侧显示接受和拒绝按钮
                    msg = account + " " + resources.getString(R.string.system_message_share) + " " + deviceName + " " + resources.getString(R.string.system_message_to_me);
                    result.setShowAgreeReject(true);
                } else if (String.valueOf(2).equalsIgnoreCase(info.getShare_status())) { // 为2：主体显示为[I rejected xxx（创建者昵称）shared xxx（设备名称），列表右侧显示Rejected
                    msg = resources.getString(R.string.system_message_i_reject) + " " + account + " " + resources.getString(R.string.system_message_shared) + " " + deviceName;
                    result.setShowAgreeReject(false);
                    result.setState(resources.getString(R.string.system_message_rejected));
                } else if (String.valueOf(3).equalsIgnoreCase(info.getShare_status())) { // 为3：主体显示为[I accepted xxx（创建者昵称）shared xxx（设备名称），列表右侧显示Accepted
                    msg = resources.getString(R.string.system_message_i_agree) + " " + account + " " + resources.getString(R.string.system_message_shared) + " " + deviceName;
                    result.setShowAgreeReject(false);
                    result.setState(resources.getString(R.string.system_message_accepted));
                }
                result.setContent(msg);
                return result;
            }
            case 3: { // 他人接受或拒绝我的分享
                result.setTitle(resources.getString(R.string.system_message_device_sharing));
                MsgInfo info = null;
                if (message.getMsg() != null) {
                    info = message.getMsg().obtainMsgInfo();
                }
                if (info == null) {
                    return null;
                }
                String account = info.getAccount();
                String deviceName = info.getDevice();
                String msg = "";
                // Status "0", or any value other than "2" or "3", gives an empty content with no
                // message type and no state set. The message is still returned, not dropped.
                if (!String.valueOf(0).equalsIgnoreCase(info.getShare_status())) {
                    if (String.valueOf(2).equalsIgnoreCase(info.getShare_status())) { // 为2：主体显示为[xxx（被分享者昵称 rejected your share]，列表右侧显示Rejected
                        result.setMessageType(SystemMessageType.OTHER_REJECT_MY_SHARE);
                        msg = account + " " + resources.getString(R.string.system_message_reject_share) + " " + deviceName;
                        result.setShowAgreeReject(false);
                        result.setState(resources.getString(R.string.system_message_rejected));
                    } else if (String.valueOf(3).equalsIgnoreCase(info.getShare_status())) { // 为3：主体显示为[xxx（被分享者昵称 accepted your share]，列表右侧显示Accepted
                        result.setMessageType(SystemMessageType.OTHER_ACCEPT_MY_SHARE);
                        msg = account + " " + resources.getString(R.string.system_message_agree_share) + " " + deviceName;
                        result.setShowAgreeReject(false);
                        result.setState(resources.getString(R.string.system_message_accepted));
                    }
                }
                result.setContent(msg);
                return result;
            }
            case 4: { // 他人取消对我的分享
                result.setTitle(resources.getString(R.string.system_message_device_sharing));
                result.setMessageType(SystemMessageType.OTHER_CANCEL_SHARE_TO_ME);
                // Cases 4 and 5 differ only in message type and wording. Both show a "canceled"
                // state and no accept or reject buttons.
                MsgInfo info = null;
                if (message.getMsg() != null) {
                    info = message.getMsg().obtainMsgInfo();
                }
                if (info == null) {
                    return null;
                }
                String account = info.getAccount();
                String deviceName = info.getDevice();
                String msg = account + " " + resources.getString(R.string.system_message_cancel_share) + " " + deviceName + " " + resources.getString(R.string.system_message_to_me);
                result.setShowAgreeReject(false);
                result.setState(resources.getString(R.string.system_message_canceled));
                result.setContent(msg);
                return result;
            }
            case 5: { // 他人删除分享
                result.setTitle(resources.getString(R.string.system_message_device_sharing));
                result.setMessageType(SystemMessageType.OTHER_ACCEPT_THEN_CANCEL);
                MsgInfo info = null;
                if (message.getMsg() != null) {
                    info = message.getMsg().obtainMsgInfo();
                }
                if (info == null) {
                    return null;
                }
                String account = info.getAccount();
                String deviceName = info.getDevice();
                String msg = account + " " + resources.getString(R.string.system_message_delete_share) + " " + deviceName;
                result.setShowAgreeReject(false);
                result.setState(resources.getString(R.string.system_message_canceled));
                result.setContent(msg);
                return result;
            }
            case 6: {  // 订阅成功消息
                // Title and state are set before the payload check. If the order info is missing,
                // the method still returns null and these values are discarded.
                result.setTitle(resources.getString(R.string.system_message_pay_subscribe_complete_title));
                result.setShowAgreeReject(false);
                result.setState(null);
                MsgOrderInfo msgOrderSubscribeInfo = null;
                if (message.getMsg() != null) {
                    msgOrderSubscribeInfo = message.getMsg().obtainMsgOrderInfo();
                }
                if (msgOrderSubscribeInfo == null) {
                    return null;
                }
                String device_nick_name = msgOrderSubscribeInfo.getDevice();
                String orderId = msgOrderSubscribeInfo.getOrder_id();
                String plan = msgOrderSubscribeInfo.getPack_name();
                // The format arguments are device name, order id and plan name, in that order.
                // They must match the placeholders of this string resource.
                String msg = String.format(resources.getString(R.string.system_message_pay_dorbevo_subscribe_successfully_with_trial), device_nick_name, orderId, plan);
                result.setContent(msg);
                return result;
            }
            case 7: {  // 反馈回复
                MsgFeedbackInfo msgFeedbackInfo = null;
                if (message.getMsg() != null) {
                    msgFeedbackInfo = message.getMsg().obtainMsgFeedbackInfo();
                }
                if (msgFeedbackInfo == null) {
                    return null;
                }
                final int feedback_status = msgFeedbackInfo.getFeedback_status();
                String text = "";
                // A ready message from the server takes priority. Only when it is empty is the
                // text built from the feedback status and content by DorbevoPushMsgHelper, which
                // uses BaseApplication.mCtx rather than the resources read above.
                if (!TextUtils.isEmpty(msgFeedbackInfo.getMsg())) {
                    text = msgFeedbackInfo.getMsg();
                } else {
                    String content = msgFeedbackInfo.getContent();
                    text = DorbevoPushMsgHelper.getFeedbackMsg(BaseApplication.mCtx, feedback_status, content);
                }
                result.setTitle(resources.getString(R.string.dorbevo_feedback));
                result.setContent(text);
                return result;
            }
            case 11: {  // 订阅扣费消息
                MsgSubscribeInfo msgSubscribeInfo = null;
                if (message.getMsg() != null) {
                    msgSubscribeInfo = message.getMsg().obtainMsgSubscribeInfo();
                }
                if (msgSubscribeInfo == null) {
                    return null;
                }
                result.setTitle(resources.getString(R.string.system_message_pay_subscribe_charge_title));
                String deviceNickName = msgSubscribeInfo.getDevice();
                // Types 11, 12 and 13 share the same payload class and shape. They differ only in
                // title and format string, and each formats just the device nickname.
                String msg = String.format(resources.getString(R.string.system_message_pay_dorbevo_subscribe_subscribe_with_trial), deviceNickName);
                result.setContent(msg);
                return result;
            }
            case 12: { // 取消订阅消息
                MsgSubscribeInfo msgSubscribeInfo = null;
                if (message.getMsg() != null) {
                    msgSubscribeInfo = message.getMsg().obtainMsgSubscribeInfo();
                }
                if (msgSubscribeInfo == null) {
                    return null;
                }
                result.setTitle(resources.getString(R.string.system_message_pay_subscribe_cancel_title));
                String deviceNickName = msgSubscribeInfo.getDevice();
                String msg = String.format(resources.getString(R.string.system_message_pay_dorbevo_subscribe_cancel_with_trial), deviceNickName);
                result.setContent(msg);
                return result;
            }
            case 13: { // 订阅过期消息
                MsgSubscribeInfo msgSubscribeInfo = null;
                if (message.getMsg() != null) {
                    msgSubscribeInfo = message.getMsg().obtainMsgSubscribeInfo();
                }
                if (msgSubscribeInfo == null) {
                    return null;
                }
                result.setTitle(resources.getString(R.string.system_message_pay_subscribe_arrears_title));
                String deviceNickName = msgSubscribeInfo.getDevice();
                String msg = String.format(resources.getString(R.string.system_message_pay_dorbevo_subscribe_expired_with_trial), deviceNickName);
                result.setContent(msg);
                return result;
            }
            case 14: {  // 推广活动消息
                MsgActiveInfo msgActiveInfo = null;
                if (message.getMsg() != null) {
                    msgActiveInfo = message.getMsg().obtainMsgActiveInfo();
                }
                if (msgActiveInfo == null) {
                    return null;
                }
                // A missing promotion title becomes an empty string rather than null. The raw
                // Message is attached so the view can reach the full payload along with the button
                // data.
                result.setTitle(TextUtils.isEmpty(msgActiveInfo.getTitle())?"":msgActiveInfo.getTitle());
                result.setContent(msgActiveInfo.getMsg());
                result.setButton(msgActiveInfo.getButton());
                result.setMessage(message);
                return result;
            }
            case 17: { // 设备绑定消息
                MsgDeviceBoundInfo deviceBoundInfo = null;
                if (message.getMsg() != null) {
                    deviceBoundInfo = message.getMsg().obtainMsgDeviceBoundInfo();
                }
                if (deviceBoundInfo == null) {
                    return null;
                }
                String uuid = deviceBoundInfo.getUuid();
                String phone = deviceBoundInfo.getPuuid();
                // The two payload fields are passed as the first and second format arguments, as
                // they stand.
                String content = String.format(resources.getString(R.string.system_message_device_bound_by_other), uuid, phone);
                result.setTitle(resources.getString(R.string.system_message));
                result.setContent(content);
                result.setMessage(message);
                return result;
            }
            case 18: { // 设备电量消息
                MsgBatteryInfo msgBatteryInfo = null;
                if (message.getMsg() != null) {
                    msgBatteryInfo = message.getMsg().obtainMsgBatteryInfo();
                }
                if (msgBatteryInfo == null) {
                    return null;
                }
                String name = msgBatteryInfo.getName();
                String content = String.format(resources.getString(R.string.dorbevo_play_low_battery_content), name);
                result.setTitle(resources.getString(R.string.low_battery));
                result.setContent(content);
                result.setMessage(message);
                return result;
            }
            case 19: { // 免费体验云存
                MsgFreeTrialStorageInfo msgFreeTrialStorageInfo = null;
                if (message.getMsg() != null) {
                    msgFreeTrialStorageInfo = message.getMsg().obtainMsgFreeTrialStorageInfo();
                }
                if (msgFreeTrialStorageInfo == null) {
                    return null;
                }
                // The expiry date is in seconds and is converted to milliseconds before
                // formatting. For example, 1,700,000,000 becomes 1,700,000,000,000 ms, which is
                // then shown as a yyyy-MM-dd UTC date.
                long expireDate = msgFreeTrialStorageInfo.getExpire_date() * 1000L;
                String timeStr = DateTimeUtil.formatUtcDate(expireDate, "yyyy-MM-dd");
                String content = String.format(resources.getString(R.string.system_message_free_trial_storage), timeStr);
                result.setTitle(resources.getString(R.string.system_message_pay_subscribe_complete_title));
                result.setContent(content);
                result.setMessage(message);
                return result;
            }
            case 20: {
                // 他处登录
                MsgOtherLogin msgOtherLogin = null;
                if (message.getMsg() != null) {
                    msgOtherLogin = message.getMsg().obtainMsgOtherLogin();
                }
                if (msgOtherLogin == null) {
                    return null;
                }
                // A login notice with an empty phone brand is dropped, even though the content
                // shown does not use the brand.
                if (TextUtils.isEmpty(msgOtherLogin.getPhone_brand())) {
                    return null;
                }
                String content = resources.getString(R.string.system_message_other_place_login);
                result.setTitle(resources.getString(R.string.system_message));
                result.setContent(content);
                result.setMessage(message);
                return result;
            }
        }
        return null;
    }
    /**
     * Maps a Tuya MessageBean straight to a SystemMessage tagged as platform 2. The title comes
     * from the message type text and the content and icon are copied over. The time is converted
     * from seconds to milliseconds. It never returns null.
     */
    public static SystemMessage convertTuyaMessage(MessageBean tuyaBean) {
        SystemMessage message = new SystemMessage();
        message.setDevicePlatform(2);
        message.setId(tuyaBean.getId());
        message.setUtcTime(tuyaBean.getTime() * 1000L);
        message.setTitle(tuyaBean.getMsgTypeContent());
        message.setContent(tuyaBean.getMsgContent());
        message.setTuyaIcon(tuyaBean.getIcon());
        return message;
    }
    @Override
    public void feedbackShare(int messageId, int shareId, int state) {
        DeviceService.getInstance().feedbackShare(messageId, shareId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(viewRef == null || viewRef.get() == null) {
                            return ;
                        }
                        ((ISystemMessageView)viewRef.get()).showSystemMessageDone(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if(viewRef == null || viewRef.get() == null) {
                                return ;
                            }
                            ((ISystemMessageView)viewRef.get()).showHandleMessageType(HandleMessageType.TYPE_SYSTEM_SHARED);
                        } else {
                            if(viewRef == null || viewRef.get() == null) {
                                return ;
                            }
                            ((ISystemMessageView)viewRef.get()).showSystemMessageDone(baseResponse != null ? baseResponse.getMsg() : "");
                        }
                    }
                });
    }

    @Override
    public void refreshMessages() {
        MessageService.getInstance().setSystemAllMsgRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    @Override
    public void deleteAllMessages(boolean isUpdateTime, List messages, final int type) {
        MessageService.getInstance().deleteAllSystemMessage(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(viewRef == null || viewRef.get() == null) {
                            return ;
                        }
                        ((ISystemMessageView)viewRef.get()).showSystemMessageTip(Util.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            // With a null or empty list nothing is sent to Tuya, and "SUCCESS" is
                            // shown right away.
                            if (messages != null && messages.size() >= 1) {
                                deleteTuyaMessages(messages, true);
                            } else {
                                if(viewRef == null || viewRef.get() == null) {
                                    return ;
                                }
                                ((ISystemMessageView)viewRef.get()).showSystemMessageTip("SUCCESS");
                            }
                        } else {
                            if(viewRef == null || viewRef.get() == null) {
                                return ;
                            }
                            ((ISystemMessageView)viewRef.get()).showSystemMessageTip(baseResponse != null ? String.valueOf(baseResponse.getCode()) : "");
                        }
                    }
                });
    }

    /**
     * Passes the list straight to the Tuya SDK delete call. Success shows the literal tip
     * "SUCCESS", and failure shows the Tuya error code as text.
     */
    public void deleteTuyaMessages(List messages, final boolean update) {
        TuyaHomeSdk.getMessageInstance().deleteMessages(messages, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("----->>>  deleteTuyaMessages onSuccess");
                if(viewRef == null || viewRef.get() == null) {
                    return ;
                }
                ((ISystemMessageView)viewRef.get()).showSystemMessageTip("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("----->>>  deleteTuyaMessages onError code "+ code +"  msg "+error);
                if(viewRef == null || viewRef.get() == null) {
                    return ;
                }
                ((ISystemMessageView)viewRef.get()).showSystemMessageTip(String.valueOf(code));
            }
        });
    }
    @Override
    public void deleteSystemMessage(int type, long utcTime, int pageSize) {
        loadSystemMessage(type, pageSize);
    }
}
