// Stand-in for the Tuya SDK (not served here): Alexa authorization of a device (the voice bundle is not part of this app).
package com.tuya.smart.alexa.authorize.api;

import android.content.Context;

import com.tuya.smart.alexa.authorize.api.bean.AuthorizeCallBackModel;
import com.tuya.smart.alexa.authorize.api.bean.TokenResponse;

public abstract class AvsTokenService {
    /** Result of an authorization. */
    public interface AuthorizationCallBack {
        void onSuccess(String devId, TokenResponse tokenResponse);

        void onFailure(String errorCode, String errorMsg);
    }

    /** Told where the authorization page redirects to. */
    public interface RedirectCallBack {
        void run(AuthorizeCallBackModel model);
    }

    public abstract void getAuthInfoWithDevId(String devId, AuthorizationCallBack callBack);

    public abstract void getAuthInfoCode(Context context, String devId, boolean force, RedirectCallBack callBack);

    public abstract void setAuthInfoWidthCode(String code, String clientId, String clientSecret, String redirectUri, String devId, AuthorizationCallBack callBack);

    public abstract void finishWebView();
}
