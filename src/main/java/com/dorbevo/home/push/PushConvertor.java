package com.dorbevo.home.push;

import android.text.TextUtils;

import com.dorbevo.common.utils.json.GsonHelper;

import java.util.Map;

/**
 * Turns the data of a cloud message, a flat map of string fields (code, user_account, uuid,
 * device, share_id, ...), into the payload JSON that the push extras classes read.
 */
public class PushConvertor {

    /**
     * Returns "" for data that carries no push code, so it is neither shown nor routed.
     */
    public static String convert(Map<String, String> data) {
        if (data == null || TextUtils.isEmpty(data.get("code"))) {
            return "";
        }
        return GsonHelper.convertToJson(data);
    }
}
