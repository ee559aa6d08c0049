/*
 * A React Native module connects JavaScript to voice-assistant authorization services, looking
 * each one up by interface name from the service manager on every call. It keeps no state of its
 * own. authState, getAuthInfo and setWebAuthInfo turn a token response into a StateType code: a
 * non-empty access token means authorized and an empty one means not authorized. A failure or a
 * missing service means error. getAuthInfoCode returns nothing directly and pushes the redirect
 * URL to JavaScript as a "webViewEvent" emission. localesChanged and signOut report a boolean, but
 * call nothing at all when their service is absent.
 */
package com.tuya.smart.rnplugin.tyrctalexawebauthmanager;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tuya.smart.alexa.authorize.api.AvsTokenService;
import com.tuya.smart.alexa.authorize.api.bean.AuthorizeCallBackModel;
import com.tuya.smart.alexa.authorize.api.bean.TokenResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.speechpush.api.AlexaSystemService;

public class TYRCTAlexaWebAuthManager extends ReactContextBaseJavaModule implements ITYRCTAlexaWebAuthManagerSpec {
    public TYRCTAlexaWebAuthManager(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JavaScript finds the module under this name.
        return "TYRCTAlexaWebAuthManager";
    }

    @Override
    @ReactMethod
    public void authState(String devId, Callback result) {
        // A null result means no implementation is registered; this path answers with the error
        // code 2 rather than leaving the callback unanswered.
        AvsTokenService tokenService = (AvsTokenService) MicroContext.getServiceManager().findServiceByInterface(AvsTokenService.class.getName());
        if (tokenService != null) {
            tokenService.getAuthInfoWithDevId(devId, new AvsTokenService.AuthorizationCallBack() {
                @Override
                public void onSuccess(String devId, TokenResponse tokenResponse) {
                    String accessToken = tokenResponse.access_token;
                    // TextUtils.isEmpty treats null and "" alike, so a response lacking an access
                    // token yields code 1, not authorized.
                    if (TextUtils.isEmpty(accessToken)) {
                        result.invoke(StateType.TYAVSAuthStateNotAuthorized.getType());
                    } else {
                        result.invoke(StateType.TYAVSAuthStateAuthorized.getType());
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    result.invoke(StateType.TYAVSAuthStateError.getType());
                }
            });
        } else {
            result.invoke(StateType.TYAVSAuthStateError.getType());
        }
    }

    @Override
    @ReactMethod
    public void finishWebView() {
        // No result is reported, and the call is a no-op when the service is absent.
        AvsTokenService tokenService = (AvsTokenService) MicroContext.getServiceManager().findServiceByInterface(AvsTokenService.class.getName());
        if (tokenService != null) {
            tokenService.finishWebView();
        }
    }

    @Override
    @ReactMethod
    public void getAuthInfo(String devId, Callback result) {
        AvsTokenService tokenService = (AvsTokenService) MicroContext.getServiceManager().findServiceByInterface(AvsTokenService.class.getName());
        if (tokenService != null) {
            tokenService.getAuthInfoWithDevId(devId, new AvsTokenService.AuthorizationCallBack() {
                @Override
                public void onSuccess(String devId, TokenResponse tokenResponse) {
                    // The token map is built before the access token is checked, so JavaScript
                    // receives the token fields in both the authorized and the not-authorized
                    // case.
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("access_token", tokenResponse.access_token);
                    writableMap.putString("refresh_token", tokenResponse.refresh_token);
                    writableMap.putString("token_type", tokenResponse.token_type);
                    // String.valueOf makes expires_in a string in the map whatever its numeric
                    // type.
                    writableMap.putString("expires_in", String.valueOf(tokenResponse.expires_in));
                    String accessToken = tokenResponse.access_token;

                    if (TextUtils.isEmpty(accessToken)) {
                        result.invoke(StateType.TYAVSAuthStateNotAuthorized.getType(), writableMap);
                    } else {
                        result.invoke(StateType.TYAVSAuthStateAuthorized.getType(), writableMap);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // Passing null as the second argument keeps the callback's shape (code, map)
                    // the same as on success.
                    result.invoke(StateType.TYAVSAuthStateError.getType(), null);
                }
            });
        } else {
            result.invoke(StateType.TYAVSAuthStateError.getType(), null);
        }
    }

    @Override
    @ReactMethod
    public void getAuthInfoCode(String devId) {
        AvsTokenService tokenService = (AvsTokenService) MicroContext.getServiceManager().findServiceByInterface(AvsTokenService.class.getName());
        if (tokenService != null) {
            // The redirect model's URL is not returned to a callback; it is emitted through
            // webViewEvent, so JavaScript must listen for that event. Nothing is emitted when the
            // service is missing.
            tokenService.getAuthInfoCode(getReactApplicationContext(), devId, false, new AvsTokenService.RedirectCallBack() {
                @Override
                public void run(AuthorizeCallBackModel model) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("url", model.getUrl());
                    webViewEvent(writableMap);
                }
            });
        }
    }

    @Override
    @ReactMethod
    public void localesChanged(String devId, String language, Callback result) {
        AlexaSystemService systemService = (AlexaSystemService) MicroContext.getServiceManager().findServiceByInterface(AlexaSystemService.class.getName());
        if (systemService != null) {
            // The callback receives true or false, a null callback is skipped, and when the system
            // service is missing no call is made at all.
            systemService.setLanguage(devId, language, new AlexaSystemService.LanguageCallBack() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (result != null) result.invoke(false);
                }

                @Override
                public void onSuccess(String language) {
                    if (result != null) result.invoke(true);
                }
            });
        }
    }

    @Override
    @ReactMethod
    public void setWebAuthInfo(String devId, ReadableMap info, Callback result) {
        AvsTokenService tokenService = (AvsTokenService) MicroContext.getServiceManager().findServiceByInterface(AvsTokenService.class.getName());
        if (tokenService != null) {
            // Reads code, client_id, client_secret and redirect_uri from info and passes devId
            // last. The response is then mapped exactly as in getAuthInfo.
            tokenService.setAuthInfoWidthCode(info.getString("code"), info.getString("client_id"), info.getString("client_secret"), info.getString("redirect_uri"), devId, new AvsTokenService.AuthorizationCallBack() {
                @Override
                public void onSuccess(String devId, TokenResponse tokenResponse) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("access_token", tokenResponse.access_token);
                    writableMap.putString("refresh_token", tokenResponse.refresh_token);
                    writableMap.putString("token_type", tokenResponse.token_type);
                    writableMap.putString("expires_in", String.valueOf(tokenResponse.expires_in));
                    String accessToken = tokenResponse.access_token;
                    if (TextUtils.isEmpty(accessToken)) {
                        result.invoke(StateType.TYAVSAuthStateNotAuthorized.getType(), writableMap);
                    } else {
                        result.invoke(StateType.TYAVSAuthStateAuthorized.getType(), writableMap);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    result.invoke(StateType.TYAVSAuthStateError.getType(), null);
                }
            });
        } else {
            result.invoke(StateType.TYAVSAuthStateError.getType(), null);
        }
    }

    @Override
    @ReactMethod
    public void signOut(String devId, Callback result) {
        AlexaSystemService systemService = (AlexaSystemService) MicroContext.getServiceManager().findServiceByInterface(AlexaSystemService.class.getName());
        if (systemService != null) {
            // Both outcomes are logged under the "speech-push" tag before the boolean is returned.
            systemService.signOut(devId, new AlexaSystemService.SignOutCallBack() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    Log.i("speech-push", "signOut onFailure");
                    if (result != null) result.invoke(false);
                }

                @Override
                public void onSuccess(String devId) {
                    Log.i("speech-push", "signOut onSuccess");
                    if (result != null) result.invoke(true);
                }
            });
        }
    }

    @Override
    @ReactMethod
    public void webViewEvent(ReadableMap info) {
        // Emits the given map unchanged under "webViewEvent"; getAuthInfoCode uses it, and as a
        // bridge method JavaScript can call it too.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("webViewEvent", info);
    }

    /**
     * Each constant carries the integer sent as the first callback argument: 0 for authorized, 1
     * for not authorized, 2 for error.
     */
    public enum StateType {

        /**
         * 已经授权
         */
        TYAVSAuthStateAuthorized(0),
        /**
         * 没授权
         */
        TYAVSAuthStateNotAuthorized(1),
        /**
         * 失败
         */
        TYAVSAuthStateError(2);

        /**
         * The default of 0 is always replaced by the constructor argument.
         */
        int type = 0;

        StateType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
