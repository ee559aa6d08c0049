// Stand-in for the Tuya SDK (not served here): shows a cloud error to the user.
package com.tuya.smart.network.error.api;

import android.content.Context;
import android.widget.Toast;

public final class NetworkErrorHandler {
    private NetworkErrorHandler() {}

    public static void showErrorTip(Context context, String errorCode, String errorMessage) {
        if (context == null) return;
        String text = errorMessage != null && !errorMessage.isEmpty() ? errorMessage : String.valueOf(errorCode);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
