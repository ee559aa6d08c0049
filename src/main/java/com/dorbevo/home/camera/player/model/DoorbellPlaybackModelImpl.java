package com.dorbevo.home.camera.player.model;

import com.dorbevo.network.cloud.CloudService;
import com.dorbevo.network.message.MessageService;

import rx.Observable;

/**
 * The doorbell flag only picks which file-list call runs; uid, email, token and page go through
 * unchanged.
 */
public class DoorbellPlaybackModelImpl implements IDoorbellPlaybackModel {
    @Override
    public Observable getPlaybackUrl(String uid, String email, String token, int page, boolean isDoorbell) {
        if (isDoorbell) {
            return CloudService.getInstance().getDoorbellFileList(uid, email, token, page);
        } else {
            return CloudService.getInstance().getCameraFileList(uid, email, token, page);
        }
    }

    @Override
    public Observable sendPlaybackCommand(String token, int year, int month, int day, int hour, int seconds, String cameraId) {
        // Date and time fields go to the message service as given, with no range checks or
        // conversion here.
        return MessageService.getInstance().getDeviceMsgByTime(token, year, month, day, hour, seconds, cameraId);
    }
}
