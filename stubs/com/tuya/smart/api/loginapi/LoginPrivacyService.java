// Stand-in for the Tuya SDK (not served here): the privacy and account-deletion service of the sign-in bundle (not part of this app).
package com.tuya.smart.api.loginapi;

public abstract class LoginPrivacyService {
}
