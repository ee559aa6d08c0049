/*
 * Drives the cloud-storage screen through three PackService requests. Each runs on the io
 * scheduler and reports on the main thread to ICloudStorageView. getCloudStatus actually sends
 * cancelPackOrder for the puid and reports the outcome through showPackError: "SUCCESS" on
 * success, otherwise an empty string. loadCloudPackage fetches every pack and shows the one whose
 * uuid equals the puid. setCloudEnabled asks for pack info by type and hands the whole reply to
 * onOrderResult.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import android.text.TextUtils;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.device.view.ICloudStorageView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.pack.PackService;

import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudStoragePresenterImpl implements ICloudStoragePresenter {
    private ICloudStorageView view;

    public CloudStoragePresenterImpl(ICloudStorageView v) {
        view = v;
    }

    /**
     * Linear scan that returns the first pack whose uuid equals the given one, or null for an
     * empty list or no match.
     */
    private PackInfoResult findPackByUuid(List<PackInfoResult> packs, String uuid) {
        for (PackInfoResult pkg : packs) {
            if (pkg.getUuid().equals(uuid)) {
                return pkg;
            }
        }

        return null;
    }

    @Override
    public void getCloudStatus(String puid) {
        if (view != null) {
            // The loading dialog is shown before the request; both onError and onNext hide it
            // again.
            view.showLoadingDialog();
        }
        PackService.getInstance().cancelPackOrder(puid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            // An empty string marks failure and "SUCCESS" marks success, so the
                            // view has to tell the cases apart by this string alone.
                            view.showPackError("");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.hideLoadingDialog();
                            view.showPackError("SUCCESS");
                        } else if (view != null) {
                            view.hideLoadingDialog();
                            view.showPackError("");
                        }
                    }
                });
    }

    @Override
    public void loadCloudPackage(String puid) {
        PackService.getInstance().getAllPackInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<List<PackInfoResult>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the network_error0 text through showPayError;
                        // unlike onNext, it does not call hideLoadingDialog.
                        if (view != null) {
                            view.showPayError(BaseApplication.mCtx.getString(R.string.network_error0));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<PackInfoResult>> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.hideLoadingDialog();
                            // The pack can be null when no returned uuid matches the puid, and the
                            // view receives that null.
                            view.showPackInfo(findPackByUuid(response.getData(), puid));
                        } else if (view != null) {
                            view.hideLoadingDialog();
                            view.showPackError("");
                        }
                    }
                });
    }

    @Override
    public void setCloudEnabled(String puid, int type) {
        // A null or empty puid returns with no request and no view callback.
        if (TextUtils.isEmpty(puid)) {
            return;
        }

        PackService.getInstance().getPackInfoByType(puid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PackInfoResult>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showPayError(BaseApplication.mCtx.getString(R.string.network_error0));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Any non-null reply goes to onOrderResult whatever its code, so the view
                        // judges success; a null reply shows an empty error message.
                        if (response != null && view != null) {
                            view.onOrderResult(response);
                        } else if (view != null) {
                            view.showPayError(response != null ? response.getMsg() : "");
                        }
                    }
                });
    }
}
