/*
 * Backs a hub sub-device screen. It loads and caches a gateway's child list, checks a child's
 * binding, collects feedback options, copies and uploads a feedback picture, posts feedback, and
 * shows a timed bind progress. Network calls go through DeviceService, SettingService and
 * cloudModel with subscribeOn the io scheduler. Results come back on the main thread as the
 * literals "SUCCESS" or "ERROR", or as a server code turned into a string. The view field is
 * shared by all callbacks and is checked for null in most of them. A TimerHandler holds the
 * presenter weakly and drives showBindProgress between startBindProgress and stopBindProgress.
 */
package com.dorbevo.home.camera.scan.hub.presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.BitmapUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.model.CloudModelImpl;
import com.dorbevo.home.application.model.ICloudModel;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellJugdeSubView;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.network.base.bean.entity.FeedbackType;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.setting.SettingService;
import com.dorbevo.network.util.EncryptHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class DoorbellJudgeSubPresenterImpl implements IDoorbellJudgeSubPresenter {
    /**
     * Set once in the constructor and read by every callback and by TimerHandler through the weak
     * reference.
     */
    private IDoorbellJugdeSubView view;
    private ICloudModel cloudModel;

    /**
     * Handler's no-argument constructor binds to the Looper of the constructing thread, so the
     * presenter must be built on a thread that has one, and the progress steps run there.
     */
    private TimerHandler timerHandler = new TimerHandler(this);

    public DoorbellJudgeSubPresenterImpl(IDoorbellJugdeSubView view) {
        this.view = view;
        this.cloudModel = new CloudModelImpl();
    }

    /**
     * Callers check view first because it is used here without a check. Success shows the literal
     * "SUCCESS", and failure shows the localized get_fail string.
     */
    private void notifySendResult(boolean isSendSuccess) {
        if (isSendSuccess) {
            view.showMessage("SUCCESS");
        } else {
            view.showMessage(DorbevoApplication.getInstance().getString(R.string.get_fail));
        }
    }

    @Override
    public void deleteDevice(String uuid) {
        // A null or empty uuid sends no request.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug remove device " + uuid);
        // All three callbacks are empty, so neither the outcome of the delete nor an error reaches
        // the view.
        DeviceService.getInstance().deleteDevice(uuid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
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
    public void loadGatewayChildList(String account, String userId, String gatewayId) {
        // The dialog opened here is closed on every path: in onError and in both branches of
        // onNext.
        if (view != null) {
            view.showLoadingDialog();
        }
        DeviceService.getInstance().getGatewayChildList(gatewayId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<BindDevice>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoadingDialog();
                }
            }

            @Override
            public void onNext(BaseResponse<List<BindDevice>> baseResponse) {
                // Success needs a non-null response, the SUCCESS code and a view. Anything else
                // falls to the else branch, which reports the code as text or "ERROR" when the
                // response is null.
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                    if (baseResponse.getData() != null && CollectionUtil.isNotEmpty(baseResponse.getData())) {
                        // Each child gets the hub's uuid as its puuid and bind_type set to 1 before
                        // the list is cached and shown.
                        for (int i = 0; i < baseResponse.getData().size(); i++) {
                            if (baseResponse.getData().get(i) != null) {
                                baseResponse.getData().get(i).setPuuid(gatewayId);
                                baseResponse.getData().get(i).setBind_type(1);
                            }
                        }
                    }
                    // When the cache holds no entry for gatewayId, the children are stored on no
                    // device, and null is passed to mergeDevice and placed in the list given to
                    // tryConnectGatewayDevices.
                    GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(gatewayId);
                    if (gatewayDevice != null) {
                        gatewayDevice.setChild(baseResponse.getData());
                    }
                    GatewayDeviceCache.getInstance().mergeDevice(gatewayDevice);
                    List<GatewayDevice> gatewayDeviceList = new ArrayList<>();
                    gatewayDeviceList.add(gatewayDevice);
                    // Only this one gateway, with its freshly tagged children attached, is passed
                    // on.
                    DorbevoDeviceHelper.tryConnectGatewayDevices(userId, gatewayDeviceList, true);
                    view.hideLoadingDialog();
                    view.showChildDeviceList("SUCCESS", baseResponse.getData());
                } else {
                    if (view != null) {
                        view.hideLoadingDialog();
                        // For example, a response with code 500 gives the status "500" together
                        // with whatever data it carried, and a null response gives "ERROR" with
                        // null data.
                        view.showChildDeviceList(baseResponse != null ? String.valueOf(baseResponse.getCode()) : "ERROR",
                                baseResponse != null ? baseResponse.getData() : null);
                    }
                }
            }
        });
    }

    @Override
    public void loadFeedbackOption() {
        // zip emits once both requests have produced a value. Each side turns its response into a
        // list, and onErrorReturn turns a request error into null, so a failed request does not
        // end the chain. The view may then receive an option whose lists are null.
        Observable.zip(SettingService.getInstance().getFeedbackType().flatMap(new Func1<BaseResponse<List<FeedbackType>>, Observable<List<FeedbackType>>>() {
            @Override
            public Observable<List<FeedbackType>> call(BaseResponse<List<FeedbackType>> baseResponse) {
                List<FeedbackType> result = new ArrayList<>();
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && CollectionUtil.isNotEmpty(baseResponse.getData())) {
                    result.addAll(baseResponse.getData());
                }
                // A non-success code or empty data gives an empty list, not null, so the view can
                // tell a server refusal from a request error.
                return Observable.just(result);
            }
        }).onErrorReturn(new Func1<Throwable, List<FeedbackType>>() {
            @Override
            public List<FeedbackType> call(Throwable throwable) {
                // A failed request yields null here, which the zip function stores as is.
                return null;
            }
        }), SettingService.getInstance().getFeedbackProduct().flatMap(new Func1<BaseResponse<List<FeedbackProduct>>, Observable<List<FeedbackProduct>>>() {
            @Override
            public Observable<List<FeedbackProduct>> call(BaseResponse<List<FeedbackProduct>> baseResponse) {
                List<FeedbackProduct> result = new ArrayList<>();
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && CollectionUtil.isNotEmpty(baseResponse.getData())) {
                    result.addAll(baseResponse.getData());
                }
                return Observable.just(result);
            }
        }).onErrorReturn(new Func1<Throwable, List<FeedbackProduct>>() {
            @Override
            public List<FeedbackProduct> call(Throwable throwable) {
                return null;
            }
        }), new Func2<List<FeedbackType>, List<FeedbackProduct>, DorbevoFeedbackOption>() {
            @Override
            public DorbevoFeedbackOption call(List<FeedbackType> feedbackTypes, List<FeedbackProduct> feedbackProducts) {
                DorbevoFeedbackOption result = new DorbevoFeedbackOption();
                result.setFeedbackTypes(feedbackTypes);
                result.setFeedbackProducts(feedbackProducts);
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DorbevoFeedbackOption>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showFeedbackOptionError(e.getMessage());
                }
            }

            @Override
            public void onNext(DorbevoFeedbackOption dorbevoFeedbackOption) {
                if (view != null) {
                    view.showFeedbackOption(dorbevoFeedbackOption);
                }
            }
        });
    }

    @Override
    public void copyPictureToFile(final Uri uri, final String filePath) {
        // The constant 1 only starts the chain, so that the copy runs inside flatMap on the io
        // scheduler rather than on the calling thread.
        Observable.just(1).flatMap(new Func1<Integer, Observable<String>>() {
            @Override
            public Observable<String> call(Integer integer) {
                // An exception thrown by the copy reaches onError, which reports "ERROR" with a
                // null path.
                FileUtils.copyUriToFile(BaseApplication.mCtx, uri, filePath);
                // Emits the destination path the caller passed in, without checking that the copy
                // produced a file there.
                return Observable.just(filePath);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showPictureCopyResult("ERROR", null);
                }
            }

            @Override
            public void onNext(String s) {
                if (view != null) {
                    view.showPictureCopyResult("SUCCESS", s);
                }
            }
        });
    }

    @Override
    public void uploadFeedbackPicture(final String userId, final String userName, final String picturePath) {
        // Filled by the first flatMap and read by the second. The two run in order for the single
        // emitted item, so the read sees the compressed path.
        StringBuilder compressPicPath = new StringBuilder();
        final String appId = EncryptHelper.instance.getAppIdValue();
        // A fresh name is made on each call. For example, appId "a1" and userId "b2" give
        // "a1/b2/<id>.jpg". The same fileName is used for the presigned URL request and for the
        // path returned to the view.
        final String fileName = DateTimeUtil.generateUniqueId() + ".jpg";
        final StringBuilder uploadPath = new StringBuilder();
        uploadPath.append(appId).append("/").append(userId).append("/").append(fileName);
        Observable.just(picturePath).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                String localPictureSrcPath = s;
                // Compresses into the image cache directory. The source file at
                // picturePath is left in place.
                String newCompressPicPath = BitmapUtil.compressImageToSize(localPictureSrcPath, FileUtils.getImageCacheDir(BaseApplication.mCtx), "", 480, 800);
                // The builder is created empty for each call and appended to once, so it holds
                // exactly the path of this call's compressed image.
                compressPicPath.append(newCompressPicPath);
                DorbevoLog.debugCaller("-->> debug FeedbackPresenterImpl call compressPicPath=" + newCompressPicPath);
                File picFile = new File(newCompressPicPath);
                // File.length returns 0 for a missing file, so a failed compression still requests
                // a URL with size 0. The length is cast to int, which truncates sizes above
                // Integer.MAX_VALUE.
                return cloudModel.getPreSignUrl(userId, userName, fileName, (int) picFile.length());
            }
        }).flatMap(new Func1<String, Observable<Response>>() {
            @Override
            public Observable<Response> call(String s) {
                // Exceptions are caught here and turned into a null response, so failures in this
                // step reach the view through onNext's error branch, not onError.
                try {
                    Response response = null;
                    String musername = "username=" + userName;
                    File compressPic = new File(compressPicPath.toString());
                    // No compressed file means nothing is uploaded, and the null response gives
                    // the view "ERROR".
                    if (!compressPic.exists()) {
                        return Observable.just(response);
                    }
                    // s is the presigned URL from the previous step, and the user name is sent as
                    // "username=<userName>".
                    response = cloudModel.uploadFile(s, "image/jpeg", musername, compressPic);
                    // The compressed copy is deleted only after uploadFile returns. It stays on
                    // disk on the missing-file path or when uploadFile throws.
                    FileUtils.deleteFile(compressPic);
                    return Observable.just(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.just(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showPictureUploadResult("ERROR", "", "");
                }
            }

            @Override
            public void onNext(Response response) {
                if (response != null && response.isSuccessful() && view != null) {
                    // On success the view gets the original local picturePath and the remote
                    // uploadPath, not the compressed file's path, which has been deleted by now.
                    view.showPictureUploadResult("SUCCESS", picturePath, uploadPath.toString());
                } else {
                    if (view != null) {
                        view.showPictureUploadResult("ERROR", "", "");
                    }
                }
            }
        });
    }

    @Override
    public void postFeedback(final int feedbackTypeId, final int feedbackProductId, final String content, final String email, final String attachPicUrl) {
        // Both requests run on the io scheduler. postFeedback is sent only when checkFeedback
        // returns SUCCESS. Otherwise the check's own response is passed on, so its code picks the
        // message below. For example, a check answering FEEDBACK_MSG_TOO_MUCH shows the too-much
        // message without posting anything.
        SettingService.getInstance().checkFeedback().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            return SettingService.getInstance().postFeedback(feedbackTypeId, feedbackProductId, content, email, attachPicUrl);
                        }
                        return Observable.just(baseResponse);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            // onError is empty, so a request error shows the user no message.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse response) {
                // cloudModel is set in the constructor and is not reassigned in the code shown, so
                // this branch depends only on the code and the view.
                if (response != null && response.getCode() == StateCode.SUCCESS.code && cloudModel != null
                        && view != null) {
                    notifySendResult(true);
                } else if (response != null && response.getCode() == StateCode.FEEDBACK_MSG_TOO_MUCH.code
                        && view != null) {
                    view.showMessage(DorbevoApplication.getInstance().getString(R.string.feedback_send_to_much_msg));
                } else if (response != null && response.getCode() == StateCode.ACCOUNT_FORMAT_ERROR.code
                        && view != null) {
                    view.showMessage(DorbevoApplication.getInstance().getString(R.string.email_address_is_not_valid));
                } else {
                    // A null response or any code other than the three handled ones ends in the
                    // localized get_fail message.
                    if (view != null) {
                        notifySendResult(false);
                    }
                }
            }
        });
    }

    @Override
    public void stopBindProgress() {
        // Removing all three step messages stops every running cycle, because each cycle always
        // has exactly one pending step.
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
            timerHandler.removeMessages(2);
            timerHandler.removeMessages(3);
        }
    }

    @Override
    public void checkChildDevice(String gatewayId) {
        if (view != null) {
            view.showLoadingDialog();
        }
        // Follows the same loading pattern as loadGatewayChildList: the dialog is closed on every
        // path.
        DeviceService.getInstance().getDeviceCheckChild(gatewayId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BellDeviceBindResult>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoadingDialog();
                }
            }

            @Override
            public void onNext(BaseResponse<BellDeviceBindResult> baseResponse) {
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                    view.hideLoadingDialog();
                    // getData may be null even on SUCCESS, and it is passed to the view unchanged.
                    view.showBindResult(baseResponse.getData());
                } else {
                    if (view != null) {
                        view.hideLoadingDialog();
                        // Example: code 500 gives "500", and a null response gives "ERROR".
                        view.showBindError(baseResponse != null ? String.valueOf(baseResponse.getCode()) : "ERROR");
                    }
                }
            }
        });
    }

    @Override
    public void startBindProgress() {
        if (timerHandler != null) {
            // Starts the progress cycle at step 1. Each call starts another chain, and stopBindProgress
            // removes them all at once.
            timerHandler.sendEmptyMessage(1);
        }
    }

    // Cycles through progress steps 1 -> 2 -> 3 -> 1 until the messages are removed.
    static class TimerHandler extends Handler {
        /**
         * Raw type, so each use casts the referent back to the presenter.
         */
        WeakReference presenterRef;

        public TimerHandler(DoorbellJudgeSubPresenterImpl presenter) {
            super();
            presenterRef = new WeakReference(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each step schedules the next before updating the view: 1 to 2 after 2100 ms, 2 to 3
            // after 2900 ms, 3 back to 1 after 4500 ms, which is a 9500 ms cycle. The cycle keeps
            // going even once the presenter is gone, until stopBindProgress removes the messages.
            switch (msg.what) {
                case 1:
                    sendEmptyMessageDelayed(2, 2100);
                    DorbevoLog.errorCaller("-->> debug DoorbellJudgeSub handleMessage COUNT_FRIST ");
                    // Only the presenter is checked here. Its view is used directly, so the view
                    // must be non-null while progress is running.
                    if (presenterRef != null && presenterRef.get() != null) {
                        ((DoorbellJudgeSubPresenterImpl) presenterRef.get()).view.showBindProgress(1);
                    }
                    break;
                case 2:
                    sendEmptyMessageDelayed(3, 2900);
                    if (presenterRef != null && presenterRef.get() != null) {
                        ((DoorbellJudgeSubPresenterImpl) presenterRef.get()).view.showBindProgress(2);
                    }
                    DorbevoLog.errorCaller("-->> debug DoorbellJudgeSub handleMessage COUNT_TWO ");
                    break;
                case 3:
                    sendEmptyMessageDelayed(1, 4500);
                    DorbevoLog.errorCaller("-->> debug DoorbellJudgeSub handleMessage COUNT_THREE ");
                    if (presenterRef != null && presenterRef.get() != null) {
                        ((DoorbellJudgeSubPresenterImpl) presenterRef.get()).view.showBindProgress(3);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
