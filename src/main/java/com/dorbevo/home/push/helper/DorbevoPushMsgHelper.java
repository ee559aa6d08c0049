package com.dorbevo.home.push.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dorbevo.common.bean.push.PushMessageBaseExtras;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.home.R;

/**
 * Keys and readers for the push payload: the JSON of a push's fields, as PushConvertor makes it.
 */
public class DorbevoPushMsgHelper {
    /**
     * The bundle key the payload travels under; the sender and IPushManager read the same key.
     */
    public static final String KEY_PUSH_EXTRAS = "push_extras";
    public static final String PUSH_MSG_KEY = KEY_PUSH_EXTRAS;

    /**
     * The payload's code, or 0 (PushCode.UNKNOWN) when it is missing or unreadable.
     */
    public static int getPushCode(String payload) {
        PushMessageBaseExtras extras = GsonHelper.convertJson(payload, PushMessageBaseExtras.class);
        return extras == null ? 0 : extras.getCode();
    }

    /**
     * The text of a feedback reply: status 1 is being handled, 2 is resolved, any other status
     * was received. The feedback's own text is quoted.
     */
    public static String getFeedbackMsg(Context context, int feedbackStatus, String content) {
        int resId;
        if (feedbackStatus == 1) {
            resId = R.string.app_feedback_status_handling;
        } else if (feedbackStatus == 2) {
            resId = R.string.app_feedback_status_resolved;
        } else {
            resId = R.string.app_feedback_status_received;
        }
        return context.getString(resId, TextUtils.isEmpty(content) ? "" : content);
    }
}
