package com.dorbevo.sdk.device.bean;

/**
 * Whether the camera's speaker is busy with the siren or with a talk.
 */
public class SpeakerInfo {
    public boolean alarmSoundOpen;
    public boolean talkSoundOpen;
}
