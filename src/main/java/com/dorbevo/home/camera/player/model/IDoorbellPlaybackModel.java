/*
 * Declares two Observable-returning calls: fetching a camera or doorbell file list, and querying
 * device messages by time.
 */
package com.dorbevo.home.camera.player.model;

import rx.Observable;

public interface IDoorbellPlaybackModel {
    Observable getPlaybackUrl(String deviceId, String userId, String fileDate, int bindType, boolean isDoorbell);
    Observable sendPlaybackCommand(String uuid, int msgTime, int from, int zeroTime, int type, int rows, String body);
}
