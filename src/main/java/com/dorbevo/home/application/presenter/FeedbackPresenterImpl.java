/*
 * Drives the feedback form: it loads the option lists, copies and uploads pictures, and sends the
 * form. Each is an Rx chain that works on IO threads and reports to the view on the main thread.
 * Results reach the view as status texts such as "SUCCESS" and "ERROR" rather than as exceptions.
 * uploadImage yields a cache path of the form uploadPicture takes. The view is held strongly for
 * as long as a request runs.
 */
package com.dorbevo.home.application.presenter;

import android.net.Uri;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.BitmapUtil;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.model.CloudModelImpl;
import com.dorbevo.home.application.model.ICloudModel;
import com.dorbevo.home.application.view.IFeedbackView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.Util;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.network.base.bean.entity.FeedbackType;
import com.dorbevo.network.setting.SettingService;
import com.dorbevo.network.util.EncryptHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The feedback form's work: its type and product lists, a picked picture brought into the app,
 * its upload to cloud storage, and the sending of the form.
 */
public class FeedbackPresenterImpl implements IFeedbackPresenter {
    private final IFeedbackView view;
    /**
     * Each presenter makes its own cloud model, and only uploadPicture uses it.
     */
    private final ICloudModel cloudModel = new CloudModelImpl();

    public FeedbackPresenterImpl(IFeedbackView view) {
        this.view = view;
    }

    /**
     * Starts the form afresh: loads the feedback types and products. A list that fails to load
     * comes as an empty one.
     */
    @Override
    public void clearDraft() {
        // Both lists are requested at once and combined when both arrive. listOf turns each
        // request's errors and failure codes into an empty list, so one failing list does not stop
        // the other from showing.
        Observable.zip(listOf(SettingService.getInstance().getFeedbackType()), listOf(SettingService.getInstance().getFeedbackProduct()),
                new Func2<List<FeedbackType>, List<FeedbackProduct>, DorbevoFeedbackOption>() {
                    @Override
                    public DorbevoFeedbackOption call(List<FeedbackType> types, List<FeedbackProduct> products) {
                        DorbevoFeedbackOption option = new DorbevoFeedbackOption();
                        option.setFeedbackTypes(types);
                        option.setFeedbackProducts(products);
                        return option;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DorbevoFeedbackOption>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showFeedbackTip(Util.getErrorMessage(e));
            }

            @Override
            public void onNext(DorbevoFeedbackOption option) {
                view.showFeedbackOptions(option);
            }
        });
    }

    /**
     * Maps an answer to its data list. A null answer, a failure code, empty data or an error each
     * give a new empty list, so the result is never null.
     */
    private static <T> Observable<List<T>> listOf(Observable<BaseResponse<List<T>>> request) {
        return request.map(new Func1<BaseResponse<List<T>>, List<T>>() {
            @Override
            public List<T> call(BaseResponse<List<T>> response) {
                List<T> result = new ArrayList<>();
                if (response != null && response.getCode() == StateCode.SUCCESS.code && CollectionUtil.isNotEmpty(response.getData())) {
                    result.addAll(response.getData());
                }
                return result;
            }
        }).onErrorReturn(new Func1<Throwable, List<T>>() {
            @Override
            public List<T> call(Throwable throwable) {
                return new ArrayList<>();
            }
        });
    }

    /**
     * Copies a picked picture into the app's image cache; the view gets "SUCCESS" and the copy's
     * path, or "ERROR".
     */
    @Override
    public void uploadImage(final Uri imageUri, final String imageExtension) {
        // The copy gets a unique file name in the image cache with the given extension, so "png"
        // gives a name ending in ".png". The path is built before the copy so that it can be
        // returned to the view.
        final String path = FileUtils.getImageCacheDir(BaseApplication.mCtx) + File.separator + DateTimeUtil.generateUniqueId() + "." + imageExtension;
        // The copy runs on an IO thread. Its boolean decides between reporting the path and
        // reporting "ERROR", and an exception it throws also reports "ERROR".
        Observable.fromCallable(() -> FileUtils.copyUriToFile(BaseApplication.mCtx, imageUri, path))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showImageCopyResult("ERROR", "");
            }

            @Override
            public void onNext(Boolean copied) {
                view.showImageCopyResult(copied ? "SUCCESS" : "ERROR", copied ? path : "");
            }
        });
    }

    /**
     * Uploads a smaller copy of the picture at picturePath under appId/userId/name.jpg; the view
     * gets "SUCCESS" with the local and the uploaded path, or "ERROR".
     */
    @Override
    public void uploadPicture(final String userId, final String userName, final String picturePath) {
        // The same generated name goes into the presign request and into the remote path the view
        // gets, for example appId/42/name.jpg for user 42.
        final String fileName = DateTimeUtil.generateUniqueId() + ".jpg";
        final String uploadPath = EncryptHelper.instance.getAppIdValue() + "/" + userId + "/" + fileName;
        // A one-element array, so the compressed file made in the first step can be reached and
        // deleted by the later lambdas.
        final File[] compressed = new File[1];
        Observable.just(picturePath).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String path) {
                // The presign request declares the compressed file's length rather than the
                // original's, because the compressed copy is what gets uploaded.
                compressed[0] = new File(BitmapUtil.compressImageToSize(path, FileUtils.getImageCacheDir(BaseApplication.mCtx), "", 480, 800));
                // If the presign step fails, the compressed file is deleted here, because the
                // upload step that would otherwise delete it does not run.
                return cloudModel.getPreSignUrl(userId, userName, fileName, (int) compressed[0].length())
                        .doOnError(e -> FileUtils.deleteFile(compressed[0].getPath()));
            }
        }).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String url) {
                try {
                    // The user name goes in a username= header. Any exception counts as a failed
                    // upload, and the finally block deletes the compressed copy either way,
                    // leaving only the original picture.
                    Response response = cloudModel.uploadFile(url, "image/jpeg", "username=" + userName, compressed[0]);
                    return response != null && response.isSuccessful();
                } catch (Exception e) {
                    return false;
                } finally {
                    FileUtils.deleteFile(compressed[0].getPath());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showPictureUploadResult("ERROR", "", "");
            }

            @Override
            public void onNext(Boolean uploaded) {
                // On success the view gets back the local path it passed in and the remote path
                // built at the start.
                if (uploaded) {
                    view.showPictureUploadResult("SUCCESS", picturePath, uploadPath);
                } else {
                    view.showPictureUploadResult("ERROR", "", "");
                }
            }
        });
    }

    /**
     * Sends the form once the server allows more feedback today. The view's showFeedbackSubmitResult
     * gets "SUCCESS", or the text of what went wrong.
     */
    @Override
    public void submitFeedbackWithLog(final int typeId, final int productId, final String email, final String content, final String pictures) {
        // The check and the post both run on IO threads. Only a success from the check leads to
        // the post; otherwise the check's own answer moves on, and the same branches below turn
        // its code into a message.
        SettingService.getInstance().checkFeedback().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            return SettingService.getInstance().postFeedback(typeId, productId, content, email, pictures);
                        }
                        // A null check answer is passed on as null and ends as the generic failure
                        // text.
                        return Observable.just(response);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showFeedbackSubmitResult(Util.getErrorMessage(e));
            }

            @Override
            public void onNext(BaseResponse response) {
                // Success, too many messages and an invalid email address each get their own text.
                // Every other code, and a null answer, gets the generic failure string.
                if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                    view.showFeedbackSubmitResult("SUCCESS");
                } else if (response != null && response.getCode() == StateCode.FEEDBACK_MSG_TOO_MUCH.code) {
                    view.showFeedbackSubmitResult(BaseApplication.mCtx.getString(R.string.feedback_send_to_much_msg));
                } else if (response != null && response.getCode() == StateCode.ACCOUNT_FORMAT_ERROR.code) {
                    view.showFeedbackSubmitResult(BaseApplication.mCtx.getString(R.string.email_address_is_not_valid));
                } else {
                    view.showFeedbackSubmitResult(BaseApplication.mCtx.getString(R.string.get_fail));
                }
            }
        });
    }
}
