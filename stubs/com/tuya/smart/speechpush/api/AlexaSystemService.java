// Stand-in for the Tuya SDK (not served here): the Alexa settings of a device (the voice bundle is not part of this app).
package com.tuya.smart.speechpush.api;

public abstract class AlexaSystemService {
    /** Result of a language change. */
    public interface LanguageCallBack {
        void onSuccess(String language);

        void onFailure(String errorCode, String errorMsg);
    }

    /** Result of signing out. */
    public interface SignOutCallBack {
        void onSuccess(String devId);

        void onFailure(String errorCode, String errorMsg);
    }

    public abstract void setLanguage(String devId, String language, LanguageCallBack callBack);

    public abstract void signOut(String devId, SignOutCallBack callBack);
}
