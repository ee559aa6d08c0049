/*
 * Message-handling kinds; TYPE_SYSTEM_SHARED is the only constant.
 */
package com.dorbevo.home.bean.message;

public enum HandleMessageType {
    TYPE_SYSTEM_SHARED
}
