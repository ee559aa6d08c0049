// Stand-in for the Tuya SDK (not served here): whether someone is signed in, and who.
package com.tuya.smart.android.user.api;

public interface IBaseUser {
    boolean isLogin();

    String getUid();
}
