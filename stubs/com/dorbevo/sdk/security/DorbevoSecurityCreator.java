// Stand-in for the device SDK's cipher library (not served here): the cloud stand-in stores
// recordings unencrypted, so decrypting a downloaded recording hands back the same file when it
// is there, and an error when it is not. Results are posted to the main looper.
package com.dorbevo.sdk.security;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorbevo.sdk.listener.OnAction1Listener;

import java.io.File;

public class DorbevoSecurityCreator {
    private final SecurityType type;

    public DorbevoSecurityCreator(Context context, SecurityType type, String key) {
        this.type = type;
    }

    public void decryptCloudMovieFile(String filePath, OnAction1Listener listener) {
        final boolean found = type != null && !TextUtils.isEmpty(filePath) && new File(filePath).isFile();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onResult(found ? 0 : -1, found ? filePath : null);
            }
        });
    }
}
