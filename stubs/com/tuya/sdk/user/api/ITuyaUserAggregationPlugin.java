// Stand-in for the Tuya SDK (not served here): the signed-in user's account as the scene bundle sees it.
package com.tuya.sdk.user.api;

public interface ITuyaUserAggregationPlugin {
    /** The signed-in state and the account. */
    interface IUserCoreManager {
        boolean isLogin();

        UserInfo getUser();
    }

    /** The account's contact details. */
    class UserInfo {
        private final String mobile;

        public UserInfo(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() { return mobile; }
    }

    IUserCoreManager getUserCoreManager();
}
