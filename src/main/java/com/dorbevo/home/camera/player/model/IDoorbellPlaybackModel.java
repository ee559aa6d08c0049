package com.dorbevo.home.camera.player.model;

import rx.Observable;

/**
 * Both methods return raw Observables, so subscribers cast the emitted items themselves.
 */
public interface IDoorbellPlaybackModel {
    Observable getPlaybackUrl(String uid, String email, String token, int page, boolean isDoorbell);
    Observable sendPlaybackCommand(String token, int year, int month, int day, int hour, int seconds, String cameraId);
}
