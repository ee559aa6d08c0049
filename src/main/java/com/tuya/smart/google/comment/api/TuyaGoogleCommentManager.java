/*
 * Provides a single shared manager that forwards requests to show the Google review guide to a
 * TuyaGoogleCommentService found through MicroServiceManager. When no implementation is found,
 * launching does nothing.
 */
package com.tuya.smart.google.comment.api;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tuya.smart.api.service.MicroServiceManager;

import org.jetbrains.annotations.NotNull;

public class TuyaGoogleCommentManager {
    private static final String TAG = "TuyaGoogleCommentManage";
    private TuyaGoogleCommentService mTuyaGoogleCommentService;

    public static TuyaGoogleCommentManager getInstance() {
        return TuyaGoogleCommentManager.TuyaGoogleCommentManagerHolder.INSTANCE;
    }

    private TuyaGoogleCommentManager() {

        // The field is always null here, so the lookup runs once, when the holder creates the
        // instance; a service registered later is not seen.
        if(mTuyaGoogleCommentService == null){
            mTuyaGoogleCommentService = (TuyaGoogleCommentService) MicroServiceManager.getInstance()
                    .findServiceByInterface(TuyaGoogleCommentService.class.getName());
        }

    }

    /**
     * 启动Google评价
     */
    public void launchGoogleCommentGuide(@NotNull Context context, @NonNull Bundle bundle){
        if(mTuyaGoogleCommentService != null){
            mTuyaGoogleCommentService.LaunchGoogleCommentGuide(context, bundle);
        }
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation happen once.
     */
    private static final class TuyaGoogleCommentManagerHolder {
        private static final TuyaGoogleCommentManager INSTANCE = new TuyaGoogleCommentManager();

        private TuyaGoogleCommentManagerHolder() {
        }
    }

}
