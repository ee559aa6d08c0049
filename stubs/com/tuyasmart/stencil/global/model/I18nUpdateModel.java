// Stand-in for the Tuya SDK (not served here): fetches a panel's translations. They come with the app here, so an update succeeds at once.
package com.tuyasmart.stencil.global.model;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaCloud;

public class I18nUpdateModel {
    /** Result of the update. */
    public interface I18nUpdateListener {
        void onFailure(String errorCode, String message);

        void onSuccess();
    }

    private I18nUpdateListener listener;

    public I18nUpdateModel(Context context) {
    }

    public void setListener(I18nUpdateListener listener) {
        this.listener = listener;
        TuyaCloud.get().post(() -> {
            if (this.listener != null) this.listener.onSuccess();
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
