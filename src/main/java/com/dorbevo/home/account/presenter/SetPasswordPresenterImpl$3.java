package com.dorbevo.home.account.presenter;

import android.text.TextUtils;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.db.dao.ServerNodeService;
import com.dorbevo.home.common.db.dao.UserInfoService;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.LoginResult;
import com.dorbevo.network.base.core.SharedData;

import rx.Observer;

class SetPasswordPresenterImpl$3 implements Observer<BaseResponse<LoginResult>> {
    String account;
    SetPasswordPresenterImpl presenter;
    String country;
    String password;

    SetPasswordPresenterImpl$3(String account, String password, SetPasswordPresenterImpl presenterRef, String country) {
        this.account = account;
        this.password = password;
        presenter = presenterRef;
        this.country = country;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.hideLoadingDialog();
            presenter.view.showPasswordHint("ERROR");
        }
    }

    @Override
    public void onNext(BaseResponse<LoginResult> response) {
        if (response == null || response.getCode() != StateCode.SUCCESS.code ||
                response.getData() == null) {
            if (response == null || response.getCode() != StateCode.ACCOUNT_EXIST.code) {
                if (presenter.view != null) {
                    presenter.view.hideLoadingDialog();
                    presenter.view.showPasswordHint("ERROR");
                }
                return;
            }
            ServerNodeService.getInstance().deleteByAccount(this.account);
            // Email or phone number already registered
            if (presenter.view != null) {
                presenter.view.hideLoadingDialog();
                presenter.view.showPasswordHint("ERROR");
            }
            return;
        }
        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
        long expire =
                System.currentTimeMillis() + SharedData.getInstance().getGapTime() * 1000L + response.getData().getExpire_time() * 1000;
        UserInfoService.getInstance()
                .saveUserInfo(this.account,
                        this.password,
                        ((LoginResult)response.getData()).getUid(),
                        ((LoginResult)response.getData()).getApi_token(),
                        1,
                        ((LoginResult)response.getData()).getRefresh_token(),
                        expire);
        globalPrefs.saveAccount(this.account, this.password);
        globalPrefs.saveToken(((LoginResult)response.getData()).getUid(),
                ((LoginResult)response
                .getData())
                .getApi_token(),
                ((LoginResult)response
                .getData())
                .getRefresh_token(),
                expire);
        BasisData.getInstance()
                .setRegisterCountry(TextUtils.isEmpty(((LoginResult)response
                        .getData()).getRegister_country()) ?
                        this.country :
                        ((LoginResult)response.getData()).getRegister_country());
        presenter.loginTuyaUser(TextUtils.isEmpty(((LoginResult)response
                .getData()).getRegister_country()) ? this.country : ((LoginResult)response
                .getData()).getRegister_country(), ((LoginResult)response
                .getData()).getUid(), this.password);

        DeviceCmdCacheApi.getInstance().deleteAll(true);

        DorbevoRNManager.INSTANCE.setUserInfo(this.account,
                "",
                this.password,
                ((LoginResult)response
                        .getData()).getRegister_country(),
                "");
        DorbevoRNManager.INSTANCE.initBridge();
    }
}
