package com.dorbevo.sdk.device.bean;

/**
 * All settings of a camera in one answer. Switches are 1 for on and 0 for off.
 */
public class DevAllSettingsV2 {
    public CommSettings commSettings;
    public AlertPlanItem[] motionPlans;
    public AlertPlanItem[] soundPlans;

    public static class CommSettings {
        public int motTrack;
        public int led;
        public int audioRec;
        public int flip;
        public int powerOnWithAudioPlay;
        public int icr;
        public int sleep;
        public int motDetect;
        public int audDetect;
    }
}
