// Stand-in for the Tuya SDK (not served here): the privacy and account-deletion service of the sign-in bundle (not part of this app, so none is registered).
package com.tuya.smart.api.loginapi;

import android.app.Activity;

public abstract class LoginPrivacyService {
    /** Shows the privacy notice or the pending account deletion, when there is one. */
    public abstract void checkNoticeTip(Activity activity);
}
