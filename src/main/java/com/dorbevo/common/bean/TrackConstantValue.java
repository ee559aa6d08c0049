/*
 * Tracking keys for EZ mode pairing: one event key and three parameter values naming where the
 * flow ended, back at the router page, success or failure.
 */
package com.dorbevo.common.bean;

public class TrackConstantValue {
    // EZMode 配对事件key
    public static final String KEY_EVENT_EZ_MODE_PAIR = "plug_EZ_mode_pair";
    // EZMode连接路由页面
    public static final String KEY_PARAM_EZ_MODE_PAIR_GO_BACK = "go_back_router_page";
    // EZMode 配对成功
    public static final String KEY_PARAM_EZ_MODE_PAIR_SUCCESS = "go_to_EZ_mode_pair_success_page";
    // EZMode 配对失败
    public static final String KEY_PARAM_EZ_MODE_PAIR_FAIL = "go_to_EZ_mode_failure_page";
}
