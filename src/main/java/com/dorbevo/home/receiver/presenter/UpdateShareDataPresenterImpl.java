/*
 * Runs the two sync jobs asked for by the update receiver. syncGapTime fetches server time, stores
 * its difference from the device clock in SharedData and reports 1 or 0 to the listener.
 * syncLanguage gets the push token from PushManager, then sends a user-info report with that token
 * as its payload, along with account, region, locale, device and screen details. Both network
 * calls run on the io scheduler and deliver on the main thread. The report's response is ignored.
 */
package com.dorbevo.home.receiver.presenter;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.home.account.model.BrainModelImpl;
import com.dorbevo.home.account.model.IBrainModel;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.push.PushManager;
import com.dorbevo.home.receiver.listener.IUpdateShareDataListener;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.titlebar.DisplayHelper;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.brain.BrainTimeResult;
import com.dorbevo.network.base.core.SharedData;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateShareDataPresenterImpl implements IUpdateShareDataPresenter {

    public IUpdateShareDataListener listener;
    public IBrainModel brainModel;

    public UpdateShareDataPresenterImpl(IUpdateShareDataListener listener) {
        this.listener = listener;
        brainModel = new BrainModelImpl();
    }

    /**
     * infoType is fixed at 1, app and build version go out as empty strings, and the resolution is
     * joined as width x height, for example "1080x2340".
     */
    private void uploadShareData(int type, String shareDataSyn) {
        reportShareData(
                type,
                1,
                shareDataSyn,
                GlobalPrefs.getInstance(BaseApplication.mCtx).getAccount(),
                CommonUtil.getCountryCode(),
                CountryUtil.getCurrentZone(),
                "",
                "",
                CommonUtil.getAppLanguage(),
                CommonUtil.getBrand(),
                CommonUtil.getModel(),
                String.valueOf(CommonUtil.getOsVersion()),
                CommonUtil.getSdkVersion(),
                DisplayHelper.getScreenWidth(BaseApplication.mCtx) + "x" + DisplayHelper.getScreenHeight(BaseApplication.mCtx),
                LanguageUtil.getLocale(DorbevoApplication.getInstance()).getLanguage(),
                DorbevoApplication.getInstance().getPackageName()
        );
    }

    @Override
    public void syncGapTime() {
        if (brainModel != null) {
            brainModel.getBrainTime()
                    .flatMap(new Func1<BaseResponse<BrainTimeResult>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(BaseResponse<BrainTimeResult> result) {
                            // Device time is cut down to whole seconds; if the server says 5000
                            // and the device reads 4880, the stored gap is 120, so a positive gap
                            // means the device clock is behind.
                            int nowTimeSecond = (int) (System.currentTimeMillis() / 1000);
                            // A failure code, null data or a null listener all give 0, and in
                            // those cases the gap is not stored.
                            if (result != null && result.getCode() == StateCode.SUCCESS.code) {
                                if(result.getData() != null && listener != null) {
                                    int offset = result.getData().getTime() - nowTimeSecond;
                                    SharedData.getInstance().setGapTime(offset);
                                    return Observable.just(1);
                                }
                            }
                            return Observable.just(0);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed request is reported as 0, the same as an unsuccessful response.
                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onResult(0);
                            }
                        }

                        @Override
                        public void onNext(Integer code) {
                            if (listener != null) {
                                listener.onResult(code);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the report without waiting for it; success, failure and the response body are all
     * dropped.
     */
    public void reportShareData(int type, int infoType, String info, String account, String countryIso, float gmtOffset
            , String appVersion, String buildVersion, String appLanguage, String smartPhoneBrand, String model, String release
            , String sdk, String resolution, String language, String bundleId) {
        AccountService.getInstance().reportUserInfo2(type, infoType, info, account, countryIso, gmtOffset,
                appVersion, buildVersion, appLanguage, smartPhoneBrand, model, release, sdk, resolution, language, bundleId)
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
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    /**
     * A null token skips the upload; the callback's type becomes the report type and the token
     * becomes its info field.
     */
    private void handlePushCallback(String token, int type, String fcmToken) {
        if (token != null) {
            uploadShareData(type, token);
        }
    }

    @Override
    public void syncLanguage() {
        // The upload happens only when PushManager delivers a token through this callback.
        PushManager.INSTANCE.getPushToken((token, type, fcmToken) -> {
            handlePushCallback(token, type, fcmToken);
        });
    }
}
