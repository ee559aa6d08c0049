/*
 * Sends share requests for a device, removes share relations and loads the paged relation list,
 * then reports each outcome to a share-device view. Every call runs through DeviceService on an io
 * thread and delivers its result on the Android main thread. The view is held only weakly, and
 * each callback first checks that it still exists, so results that arrive after the view is gone
 * are dropped. Server answers are turned into view calls by their StateCode, and the success
 * messages come from the application's string resources.
 */
package com.dorbevo.home.camera.device.presenter;

import com.dorbevo.home.R;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.camera.device.view.IDorbevoShareDeviceView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.device.DeviceService;
import com.mivizo.xconfignet.webapi.DeviceRelationListResult;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DorbevoShareDevicePresenterImpl implements IDorbevoShareDevicePresenter {
    /**
     * Weak reference: the presenter never keeps the view alive, so every use must re-check get()
     * for null.
     */
    private WeakReference<IDorbevoShareDeviceView> viewRef;

    public DorbevoShareDevicePresenterImpl(IDorbevoShareDeviceView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Shows the loading dialog before the request, and every response path that still finds a live
     * view hides it again before showing a message.
     */
    public void shareDevice(String deviceId, String shareAccount) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showLoadingDialog();
        }

        // DeviceService takes the account first and the device id second, the reverse of this
        // method's parameters.
        DeviceService.getInstance().shareDevice(shareAccount, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().hideLoadingDialog();
                            viewRef.get().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        // Success needs a non-null response whose code equals SUCCESS; anything
                        // else falls to the failure branch.
                        if (data != null && data.getCode() == StateCode.SUCCESS.code && viewRef != null && viewRef.get() != null) {
                            viewRef.get().hideLoadingDialog();
                            viewRef.get().showShareSuccess(DorbevoApplication.getInstance().getString(R.string.shared_send_already_share));
                        } else if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().hideLoadingDialog();
                            if (data == null) {
                                viewRef.get().showError(DorbevoApplication.getInstance().getString(R.string.get_fail));
                            } else if (data.getCode() == StateCode.ACCOUNT_NOT_EXIST.code) {
                                viewRef.get().showError(DorbevoApplication.getInstance().getString(R.string.shared_send_user_not_exist));
                            } else if (data.getCode() == StateCode.SHARE_ACCOUNT_IN_DIFFERENT_COUNTRY.code) {
                                viewRef.get().showError(DorbevoApplication.getInstance().getString(R.string.share_to_other_area));
                            } else if (data.getCode() == StateCode.ACCOUNT_FORMAT_ERROR.code && viewRef.get() != null) {
                                viewRef.get().showError(DorbevoApplication.getInstance().getString(R.string.email_address_is_not_valid));
                            } else if (data.getCode() == StateCode.SHARE_ACCOUNT_BOND_BY_DEVICE.code) {
                                // The bound-by-device callback always receives an empty string
                                // here.
                                viewRef.get().showBoundByDevice("");
                            } else if (data.getCode() == StateCode.SHARE_DEVICE_COUNT_OVER.code) {
                                viewRef.get().onShareLimitReached();
                            } else {
                                viewRef.get().showError(DorbevoApplication.getInstance().getString(R.string.get_fail));
                            }
                        }
                    }
                });
    }

    @Override
    public void setShareMode(int relationType) {
        // The relationType is passed on to deleteDeviceRelation. No loading dialog is shown for
        // this call.
        DeviceService.getInstance().deleteDeviceRelation(relationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showRemoveResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        if (data != null && data.getCode() == StateCode.SUCCESS.code && viewRef != null && viewRef.get() != null) {
                            // Success is reported as the literal "SUCCESS", so the view must
                            // compare the text to tell success from a server message.
                            viewRef.get().showRemoveResult("SUCCESS");
                        } else if (viewRef != null && viewRef.get() != null) {
                            // On failure the server's msg is passed on, or "" when the body is
                            // null.
                            viewRef.get().showRemoveResult(data != null ? data.getMsg() : "");
                        }
                    }
                });
    }

    @Override
    public void shareDevice(String deviceId, String ownAccount, String shareAccount, List senders) {
        // String.equals makes the self-share check case-sensitive, and a null ownAccount skips it.
        // On a match the view gets the share account and no request is sent.
        if (ownAccount != null && ownAccount.equals(shareAccount) && viewRef != null && viewRef.get() != null) {
            viewRef.get().showSelfShareError(shareAccount);
            return;
        }
        shareDevice(deviceId, shareAccount);
    }

    @Override
    public void updateSharePermission(String deviceId, int page, int pageSize) {
        // The page and pageSize values go to the server unchanged.
        DeviceService.getInstance().getDeviceRelationList(deviceId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceRelationListResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showRelationError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceRelationListResult> data) {
                        if (data != null && data.getCode() == StateCode.SUCCESS.code && viewRef != null && viewRef.get() != null) {
                            // Only the payload of a successful response reaches showRelation.
                            // Failures pass the server msg, or "" for a null body.
                            viewRef.get().showRelation(data.getData());
                        } else if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showRelationError(data != null ? data.getMsg() : "");
                        }
                    }
                });
    }
}
