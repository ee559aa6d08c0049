/*
 * Pairs a push message text with typed extras parsed from a JSON string by Gson.
 */
package com.dorbevo.common.bean.push;

import android.text.TextUtils;

import com.google.gson.Gson;

public class PushCustomMessage<T> {
    private String message;
    private T extras;

    public PushCustomMessage() {

    }

    /**
     * Returns null for a null or empty string or when Gson throws; e.g. "{\"battery_level\":80}"
     * with PushBatteryMessageExtras.class gives battery_level 80 and every other field unset.
     */
    public T convertExtras(String extrasString, Class<T> clazz) {
        Gson gson = new Gson();
        T extras = null;
        if (!TextUtils.isEmpty(extrasString)) {
            try {
                extras = gson.fromJson(extrasString, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return extras;
    }

    /**
     * convertExtras reads no instance fields, so calling it here does not depend on construction
     * order.
     */
    public PushCustomMessage(String message, String extrasString, Class<T> clazz) {
        setMessage(message);
        setExtras(convertExtras(extrasString, clazz));
    }

    public T getExtras() {
        return extras;
    }

    public String getMessage() {
        return message;
    }

    public void setExtras(T extras) {
        this.extras = extras;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
