// Stand-in for the Tuya SDK (not served here): the signed-in user: sign in with an account id, sign out, nickname and avatar.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;

import java.io.File;

public interface ITuyaUser {
    boolean isLogin();

    User getUser();

    /** Signs in the account bound to uid; the first sign-in of a uid registers it with that password. */
    void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback);

    void logout(ILogoutCallback callback);

    void reRickName(String nickName, IReNickNameCallback callback);

    void uploadUserAvatar(File file, IBooleanCallback callback);

    /** The account's common settings. */
    void getCommonServices(ICommonConfigCallback callback);
}
