/*
 * Message categories: system messages and warning messages.
 */
package com.dorbevo.home.bean.message;

public enum MessageType {
    SYSTEM_MESSAGE, WARNING_MESSAGE
}
