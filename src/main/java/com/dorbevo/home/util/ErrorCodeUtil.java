/*
 * Looks up a string resource named api_state_code_ followed by the code, and falls back to a fixed
 * English message when no such resource exists.
 */
package com.dorbevo.home.util;

import android.content.Context;

public class ErrorCodeUtil {

    public static String getApiStateMessage(Context context, int errCode) {
        int resId = context.getResources().getIdentifier("api_state_code_" + errCode, "string", context.getPackageName());
        if (resId != 0) {
            return context.getResources().getString(resId);
        }
        return "Api unknown state code(" + errCode + ")";
    }

}
