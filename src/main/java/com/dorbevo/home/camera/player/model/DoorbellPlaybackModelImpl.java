package com.dorbevo.home.camera.player.model;

import com.dorbevo.network.cloud.CloudService;
import com.dorbevo.network.message.MessageService;

import rx.Observable;

/**
 * The doorbell flag only picks which file-list call runs; deviceId, userId, fileDate and
 * bindType go through unchanged.
 */
public class DoorbellPlaybackModelImpl implements IDoorbellPlaybackModel {
    @Override
    public Observable getPlaybackUrl(String deviceId, String userId, String fileDate, int bindType, boolean isDoorbell) {
        if (isDoorbell) {
            return CloudService.getInstance().getDoorbellFileList(deviceId, userId, fileDate, bindType);
        } else {
            return CloudService.getInstance().getCameraFileList(deviceId, userId, fileDate, bindType);
        }
    }

    @Override
    public Observable sendPlaybackCommand(String uuid, int msgTime, int from, int zeroTime, int type, int rows, String body) {
        // The values go to the message service as given, with no range checks or
        // conversion here.
        return MessageService.getInstance().getDeviceMsgByTime(uuid, msgTime, from, zeroTime, type, rows, body);
    }
}
