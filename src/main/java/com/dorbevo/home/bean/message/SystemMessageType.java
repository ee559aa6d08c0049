package com.dorbevo.home.bean.message;

/**
 * What a share system message says happened.
 */
public enum SystemMessageType {
    OTHER_SHARE_DEVICE_TO_ME,
    OTHER_REJECT_MY_SHARE,
    OTHER_ACCEPT_MY_SHARE,
    OTHER_CANCEL_SHARE_TO_ME,
    OTHER_ACCEPT_THEN_CANCEL
}
