/*
 * Runs the forgot-password flow as a chain of three requests, each started from the previous one's
 * success callback on the main thread. The flow starts by fetching the server time and storing the
 * clock offset in SharedData. It then picks the server URLs for the account, either from a cached
 * node or through a lookup by account or country code, and saves them to GlobalPrefs. Last, it
 * asks the account model to send a forgot-password verification code. A loading dialog stays up
 * from the start until a callback that ends the chain hides it and reports "SUCCESS", a numeric
 * code or "ERROR".
 */
package com.dorbevo.home.account.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.account.model.AccountModelImpl;
import com.dorbevo.home.account.model.BrainModelImpl;
import com.dorbevo.home.account.model.IAccountModel;
import com.dorbevo.home.account.model.IBrainModel;
import com.dorbevo.home.account.view.IForgetPsdView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.dao.ServerNodeService;
import com.dorbevo.home.common.db.dao.UserRegionService;
import com.dorbevo.home.common.db.entity.CountryCodeEntity;
import com.dorbevo.home.common.db.entity.ServerNodeEntity;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.brain.BrainTimeResult;
import com.dorbevo.network.base.bean.entity.brain.BrainUrlResult;
import com.dorbevo.network.base.core.SharedData;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPsdPresenterImpl implements IForgotPsdPresenter {
    /**
     * May be null. Every callback checks it before hiding the loading dialog or showing a result.
     */
    private IForgetPsdView view;
    private IBrainModel brainModel;
    private IAccountModel accountModel;

    public ForgotPsdPresenterImpl(IForgetPsdView view) {
        this.view = view;
        brainModel = new BrainModelImpl();
        accountModel = new AccountModelImpl();
    }

    /**
     * Last step of the chain: sends the forgot-password verification code for the account and
     * region. Every outcome hides the loading dialog and reports "SUCCESS", the numeric response
     * code, or "ERROR" if the request failed.
     */
    private void resetPassword(String account, String region) {
        accountModel.sendForgetVerifyCode(account, region)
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
                            view.showResetResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse resp) {
                        if (resp != null && resp.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.hideLoadingDialog();
                            view.showResetResult("SUCCESS");
                        }
                        else if (view != null) {
                            view.hideLoadingDialog();
                            view.showResetResult(String.valueOf(resp.getCode()));
                        }
                    }
                });
    }

    /**
     * First step: fetches the server time and stores the clock offset before resolveServerNode or
     * resetPassword runs. For example, a server time of 5000120 against a local 5000000 stores a
     * gap of 120 seconds.
     */
    private void checkBrainTime(String account, String region){
        brainModel.getBrainTime().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BrainTimeResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.showResetResult("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<BrainTimeResult> resp) {
                        DorbevoLog.debugCaller("-->> ForgotPsdPresenterImpl getBrainTime");
                        // Local time in whole seconds, the unit the server time is compared in.
                        // The division drops the milliseconds.
                        int currentTime = (int) (System.currentTimeMillis() / 1000);
                        if (resp != null && resp.getCode() == StateCode.SUCCESS.code && resp.getData() != null) {
                            int netWorkTime = resp.getData().getTime();
                            int gapTime = netWorkTime - currentTime;
                            SharedData.getInstance().setGapTime(gapTime);
                            // Only this branch continues the chain. The other two end it, showing
                            // the response code or "ERROR" when there is no response.
                            resolveServerNode(account, region);
                            DorbevoLog.debugCaller("-->> ForgotPsdPresenterImpl getBrainTime netWorkTime=" + netWorkTime + " currentTime=" + currentTime + " gap=" + gapTime);
                        } else if (view != null && resp != null) {
                            view.hideLoadingDialog();
                            view.showResetResult(String.valueOf(resp.getCode()));
                        } else if (view != null) {
                            view.hideLoadingDialog();
                            view.showResetResult("ERROR");
                        }
                    }
                });
    }

    /**
     * Picks the server URLs for the account before the reset request. A cached ServerNodeEntity
     * that passes isValid is written straight to GlobalPrefs. Otherwise the URLs are fetched,
     * cached per account and then written.
     */
    private void resolveServerNode(String account, String region){
        ServerNodeEntity entity = ServerNodeService.getInstance().getByAccount(account);
        if(ServerNodeService.getInstance().isValid(entity)){
            GlobalPrefs.getInstance(BaseApplication.mCtx).saveServerUrls(entity.getWeb(), entity.getP2p(), entity.getS3(), entity.getRegion(), entity.getSs(), entity.getMq2());
            resetPassword(account, region);
        } else {
            // No cached server node: look it up by account or country code
            CountryCodeEntity countryCodeEntity = UserRegionService.getInstance().getByAccount(account);
            // A country code stored for the account takes priority. A missing entity or an empty
            // code falls back to the region argument; for example, with no stored entity and
            // region "US", the lookup uses "US". resetPassword still receives the original region,
            // not this code.
            String countryCode = (countryCodeEntity == null || TextUtils.isEmpty(countryCodeEntity.getCountryCode())) ? region : countryCodeEntity.getCountryCode();
            brainModel.getBrainUrlByAccountOrCountry(account, countryCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BrainUrlResult>>() {
                        @Override
                        public void onNext(BaseResponse<BrainUrlResult> resp) {
                            if (resp != null && resp.getCode() == StateCode.SUCCESS.code && resp.getData() != null) {
                                // Caches the node for this account, so a later reset for the same
                                // account can take the cached path if isValid accepts the entry.
                                ServerNodeService.getInstance().addServerNode(account, resp.getData().getWeb(),
                                        resp.getData().getP2p(), resp.getData().getS3(),
                                        resp.getData().getRegion(), resp.getData().getSs(),
                                        resp.getData().getMq2());
                                // URLs are saved before resetPassword runs, in the same order as
                                // on the cached path.
                                GlobalPrefs.getInstance(BaseApplication.mCtx).saveServerUrls(resp.getData().getWeb(), resp.getData().getP2p(), resp.getData().getS3(),
                                        resp.getData().getRegion(), resp.getData().getSs(), resp.getData().getMq2());
                                resetPassword(account, region);

                            } else if(view != null){
                                view.hideLoadingDialog();
                                view.showResetResult(String.valueOf(resp.getCode()));
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideLoadingDialog();
                                view.showResetResult("ERROR");
                            }
                        }
                    });
        }
    }

    @Override
    public void requestPasswordReset(String account, String region) {
        if (view != null) {
            view.showLoadingDialog();
        }
        // Sync the time gap with the server before resetting
        checkBrainTime(account, region);
    }
}
