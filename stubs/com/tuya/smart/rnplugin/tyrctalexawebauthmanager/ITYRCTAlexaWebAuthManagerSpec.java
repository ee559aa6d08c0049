// Stand-in for the Tuya panel SDK (not served here): the JS interface of the Alexa account-linking
// module, which its React Native module implements.
package com.tuya.smart.rnplugin.tyrctalexawebauthmanager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface ITYRCTAlexaWebAuthManagerSpec {
    void authState(String devId, Callback result);

    void finishWebView();

    void getAuthInfo(String devId, Callback result);

    void getAuthInfoCode(String devId);

    void localesChanged(String devId, String language, Callback result);

    void setWebAuthInfo(String devId, ReadableMap info, Callback result);

    void signOut(String devId, Callback result);

    void webViewEvent(ReadableMap info);
}
