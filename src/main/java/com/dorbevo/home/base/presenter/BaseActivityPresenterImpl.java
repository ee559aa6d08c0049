/*
 * Sends share and doorbell requests through DeviceService on the io scheduler and handles their
 * results on the main thread. The view is held only through a WeakReference, which does not keep
 * it reachable. Each success callback reads the reference again and drops the result when the view
 * is gone. getBellCallingLast passes a successful last call to checkPushOnline, which fetches the
 * device by uuid, sets its online flag on the call extras and hands them to view.onBellCalling.
 */
package com.dorbevo.home.base.presenter;

import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.view.IBaseActivityView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.device.DeviceService;

import java.lang.ref.WeakReference;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseActivityPresenterImpl implements IBaseActivityPresenter {
    /**
     * Raw WeakReference to the IBaseActivityView, cast back on each use.
     */
    private WeakReference viewRef;

    public BaseActivityPresenterImpl(IBaseActivityView baseActivityView) {
        viewRef = new WeakReference(baseActivityView);
    }

    @Override
    public void feedbackShare(int msgId, int shareId, boolean accept) {
        // Sends 3 when accepted and 2 otherwise. The result is handled on the main thread.
        DeviceService.getInstance().feedbackShare(msgId, shareId, accept ? 3 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        IBaseActivityView view = (IBaseActivityView) viewRef.get();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the calling view is dismissed; a null or failed response
                        // leaves the view as it is.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            IBaseActivityView view = (IBaseActivityView) viewRef.get();
                            if (view != null) {
                                view.dismissCallingView();
                            }
                        } else {
                            IBaseActivityView view = (IBaseActivityView) viewRef.get();
                        }
                    }
                });
    }


    @Override
    public void getBellCallingLast() {

        // The response is typed as BaseResponse<PushBellCallingMessageExtras>, and onNext casts
        // getData() back to that type.
        DeviceService.getInstance()
                .getBellCallingLast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PushBellCallingMessageExtras>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        DorbevoLog.debugCaller("-->> debug BaseActivityPresenterImpl getBellCallingLast view.get() " + viewRef.get());
                        // The view is checked before the device lookup, so no second request is
                        // made once the view is gone.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            IBaseActivityView view = (IBaseActivityView) viewRef.get();
                            if (view == null) {
                                return;
                            }

                            DorbevoLog.debugCaller("-->> debug view.get().notifyDoorbellCallingSuccess ");
                            checkPushOnline((PushBellCallingMessageExtras) response.getData());
                        }
                    }
                });
    }

    public void checkPushOnline(PushBellCallingMessageExtras extras) {
        // Null extras return without a request; otherwise the same extras object is updated and
        // then passed to the view.
        if (extras == null) {
            return;
        }
        // The observer captures extras and changes them only when the device reply arrives on the
        // main thread.
        DeviceService.getInstance().getDeviceInfo(extras.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BindDevice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug view.get().checkPushOnline onError ");

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            IBaseActivityView view = (IBaseActivityView) viewRef.get();
                            if (view == null) {
                                return;
                            }
                            // When the device data is missing the flag is 0; otherwise the
                            // device's getOnline() value is copied onto extras before
                            // onBellCalling.
                            int onlineFlag = response.getData() == null ? 0 : ((BindDevice) response.getData()).getOnline();
                            DorbevoLog.debugCaller("-->> debug view.get().checkPushOnline online " + onlineFlag);
                            extras.setOnline(onlineFlag);
                            view.onBellCalling(extras);
                        }
                    }
                });
    }

}
