/*
 * Gathers the endpoint paths for the device, feedback and sharing web calls as compile-time string
 * constants, so each path string is written in only one place. Because const val values are copied
 * into every caller when it is compiled, changing a path here takes effect only in code that is
 * compiled again.
 */
package com.mivizo.xconfignet.webapi

object DeviceApiConstant {

    /**
     * These paths have no leading slash, so they are relative to whatever base address the
     * requests are sent to.
     */
    const val API_PATH_OF_DEVICE_INFO = "device/info"

    const val API_PATH_OF_DEVICE_BIND_LIST = "device/bind-list"

    const val API_PATH_OF_DEVICE_BIND_STATUS = "device/bind-status"

    const val API_PATH_OF_DEVICE_LIST = "device/list"

    const val API_PATH_OF_DEVICE_LEVEL_LIST = "device/level-list"

    const val API_PATH_OF_DEVICE_CHILD_LIST = "device/gateway-child-list"

    const val API_PATH_OF_DEVICE_UPGRADE_STATUS = "device/upgrade-status"

    const val API_PATH_OF_DEVICE_RECENT_BIND = "device/newlist"

    const val API_PATH_OF_DEVICE_UPDATE_SORT = "device/up-sort"

    const val API_PATH_OF_DEVICE_UPDATE_NAME = "device/up-name"

    const val API_PATH_OF_DEVICE_UPDATE_NOTICE = "device/up-notice"

    /**
     * add bind
     */
    const val API_PATH_OF_DEVICE_BINDING = "device/app-bind"

    /**
     * remove bind
     */
    const val API_PATH_OF_DEVICE_DELETE_DEVICE = "device/delete"

    const val API_PATH_OF_DEVICE_DELETE_GATEWAY = "device/del-gateway"

    const val API_PATH_OF_FEEDBACK_PUT_PRE_SIGN = "feedbackput_presignurl"

    const val API_PATH_OF_FEEDBACK_CHECK = "feedback/check"

    const val API_PATH_OF_FEEDBACK_CREATE = "feedback/create"

    const val API_PATH_OF_FEEDBACK_PRODUCT = "feedback/product"

    const val API_PATH_OF_DEVICE_SEND_SHARING = "share/send"

    /**
     * The {id} segment is a placeholder that must be replaced with a concrete value before this
     * path can be requested; none of the other paths here has one.
     */
    const val API_PATH_OF_DEVICE_DELETE_SHARING = "device/del-bind/{id}"

    const val API_PATH_OF_DEVICE_UPDATE_CONFIGURE = "device/up-timing-config"

    const val API_PATH_OF_DEVICE_FEEDBACK_SHARING = "share/feedback"
}
