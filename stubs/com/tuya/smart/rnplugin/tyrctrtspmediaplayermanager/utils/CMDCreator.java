// Stand-in for the Tuya SDK (not served here): builds the local-network commands sent to an RTSP camera.
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils;

import com.alibaba.fastjson.JSONObject;

public final class CMDCreator {
    private CMDCreator() {}

    public static JSONObject getCMD(String cmd, JSONObject data) {
        JSONObject command = new JSONObject(true);
        command.put("cmd", cmd);
        command.put("data", data);
        return command;
    }

    public static JSONObject CMDUrl(String url) {
        return new JSONObject(true).fluentPut("url", url);
    }

    public static JSONObject CMDNamePWD(String password) {
        return new JSONObject(true).fluentPut("name", "admin").fluentPut("pwd", password);
    }
}
