/*
 * Carries a device's setting values, tagged with deviceId and user, together with a record of
 * which values were actually assigned. Each setting setter adds a fixed key string to mCmdKeys
 * before storing its value. isCmdKeyValid can then tell an assigned value from a field still at
 * its default of false, 0 or null. Object setters other than setPdZone replace a null argument
 * with a new empty instance, so their getters return non-null once set. setDeviceId and setUser
 * only assign and record nothing.
 */
package com.dorbevo.home.common.db.bean;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.CameraInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.PirState;

import java.util.HashSet;
import java.util.Set;

public class DeviceCmdResultParam {

    /**
     * These two are assigned without recording a key, so isCmdKeyValid never reports them, and
     * they stay null until set.
     */
    private String deviceId;
    private String user;

    /**
     * Holds the keys of the settings assigned so far. Because it is a HashSet, calling a setter
     * twice keeps one entry, and no method here removes a key.
     */
    private Set<String> mCmdKeys = new HashSet<>();

    /**
     * Primitive fields default to false or 0, which cannot be told apart from an assigned false or
     * 0 without checking mCmdKeys.
     */
    private boolean isCryDetectOpen;
    private FormatInfo formatInfo;
    private int ringtoneIndex;
    private int ringtoneVolume;
    private boolean isDoorbellPressAudioOn;
    private int icrMode;
    private int irMode;
    private boolean isLedOn;
    private int powerFreq;
    private boolean isMotionTrack;
    private boolean isRotate;
    private boolean isTamperOn;
    private int motionDetectLevel;
    private int soundDetectLevel;
    /**
     * Object fields stay null until their setter runs.
     */
    private DetectPlanResult motionDetectPlanResult;
    private DetectPlanResult soundDetectPlanResult;
    private MTAreaInfo mtAreaInfo;
    private boolean isLoopRecordOn;
    private boolean isSleep;
    private boolean isRecordAudioOn;
    private DevAllSettingsV2 devAllSettingsV2;
    private PirPlanResult pirPlanResult;
    private boolean isPirAiOn;
    private DoorbellInfo doorbellInfo;
    private DoorbellHubInfo doorbellHubInfo;
    private CameraInfo cameraInfo;
    private PirState pirState;
    private PDZoneResult pdZone;
    private int pirDistance;
    private boolean isPd;
    private boolean isPowerOnAudioPlayOn;

    /**
     * Creates the set if the field is null before adding, so the setters never add to a null set.
     */
    private void addCmdKey(String key) {
        if (mCmdKeys == null) {
            mCmdKeys = new HashSet();
        }
        mCmdKeys.add(key);
    }

    /**
     * A null argument becomes a new CameraInfo, and the key is recorded whatever was passed.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        if (null == cameraInfo) {
            cameraInfo = new CameraInfo();
        }
        // Key strings are literals, so callers must pass the same text to isCmdKeyValid, for
        // example KEY_CAM_INFO for this value.
        addCmdKey("KEY_CAM_INFO");
        this.cameraInfo = cameraInfo;
    }

    public void setCryDetectOpen(boolean cryDetectOpen) {
        addCmdKey("KEY_CRY_DETECT_OPEN");
        this.isCryDetectOpen = cryDetectOpen;
    }

    /**
     * Does the same null check and add as addCmdKey, written inline instead of calling it.
     */
    public void setDevAllSettingsV2(DevAllSettingsV2 devAllSettingsV2) {
        if (null == devAllSettingsV2) {
            devAllSettingsV2 = new DevAllSettingsV2();
        }
        if (mCmdKeys == null) {
            mCmdKeys = new HashSet();
        }
        mCmdKeys.add("KEY_DEV_ALL_SETTINGS_V2");
        this.devAllSettingsV2 = devAllSettingsV2;
    }

    public void setDoorbellHubInfo(DoorbellHubInfo doorbellHubInfo) {
        if (null == doorbellHubInfo) {
            doorbellHubInfo = new DoorbellHubInfo();
        }
        addCmdKey("KEY_DOORBELL_HUB_INFO");
        this.doorbellHubInfo = doorbellHubInfo;
    }

    public void setDoorbellInfo(DoorbellInfo doorbellInfo) {
        if (null == doorbellInfo) {
            doorbellInfo = new DoorbellInfo();
        }
        addCmdKey("KEY_DOORBELL_INFO");
        this.doorbellInfo = doorbellInfo;
    }

    public void setDoorbellPressAudioOn(boolean doorbellPressAudioOn) {
        addCmdKey("KEY_DOORBELL_PRESS_AUDIO");
        this.isDoorbellPressAudioOn = doorbellPressAudioOn;
    }

    public void setFormatInfo(FormatInfo formatInfo) {
        if (null == formatInfo) {
            formatInfo = new FormatInfo();
        }
        addCmdKey("KEY_FORMAT_INFO");
        this.formatInfo = formatInfo;
    }

    /**
     * Integer values are stored as given with no range check, and the key is recorded even for 0.
     */
    public void setIcrMode(int icrMode) {
        addCmdKey("KEY_ICR");
        this.icrMode = icrMode;
    }

    public void setIrMode(int irMode) {
        addCmdKey("KEY_IR");
        this.irMode = irMode;
    }

    /**
     * This pair keeps the is prefix (setIsPowerOnAudioPlayOn, getIsPowerOnAudioPlayOn), unlike the
     * other boolean setters here.
     */
    public void setIsPowerOnAudioPlayOn(boolean powerOnAudioPlayOn) {
        addCmdKey("KEY_POWER_ON_AUDIO_PLAY");
        this.isPowerOnAudioPlayOn = powerOnAudioPlayOn;
    }

    public void setLedOn(boolean ledOn) {
        addCmdKey("KEY_LED");
        this.isLedOn = ledOn;
    }

    public void setLoopRecordOn(boolean loopRecordOn) {
        addCmdKey("KEY_LOOP_RECORD");
        this.isLoopRecordOn = loopRecordOn;
    }

    public void setMotionDetectLevel(int motionDetectLevel) {
        addCmdKey("KEY_MOTION_DETECT_LEVEL");
        this.motionDetectLevel = motionDetectLevel;
    }

    /**
     * Motion and sound plans share the DetectPlanResult type but record separate keys,
     * KEY_MOTION_DETECT_PLAN and KEY_SOUND_DETECT_PLAN.
     */
    public void setMotionDetectPlanResult(DetectPlanResult motionDetectPlanResult) {
        if (null == motionDetectPlanResult) {
            motionDetectPlanResult = new DetectPlanResult();
        }
        addCmdKey("KEY_MOTION_DETECT_PLAN");
        this.motionDetectPlanResult = motionDetectPlanResult;
    }

    public void setMotionTrack(boolean motionTrack) {
        addCmdKey("KEY_MOTION_TRACK");
        this.isMotionTrack = motionTrack;
    }

    public void setMtAreaInfo(MTAreaInfo mtAreaInfo) {
        if (null == mtAreaInfo) {
            mtAreaInfo = new MTAreaInfo();
        }
        addCmdKey("KEY_MT_AREA_INFO");
        this.mtAreaInfo = mtAreaInfo;
    }

    public void setPd(boolean pd) {
        addCmdKey("KEY_PD");
        this.isPd = pd;
    }

    /**
     * Unlike the other object setters, this one stores null as given. After setPdZone(null),
     * isCmdKeyValid("KEY_PD_ZONE") is true while getPdZone returns null.
     */
    public void setPdZone(PDZoneResult pdZone) {
        addCmdKey("KEY_PD_ZONE");
        this.pdZone = pdZone;
    }

    public void setPirAiOn(boolean pirAiOn) {
        addCmdKey("KEY_PIR_AI");
        this.isPirAiOn = pirAiOn;
    }

    public void setPirDistance(int pirDistance) {
        addCmdKey("KEY_PIR_DISTANCE");
        this.pirDistance = pirDistance;
    }

    public void setPirPlanResult(PirPlanResult pirPlanResult) {
        if (null == pirPlanResult) {
            pirPlanResult = new PirPlanResult();
        }
        addCmdKey("KEY_PIR_PLAN");
        this.pirPlanResult = pirPlanResult;
    }

    /**
     * Records KEY_PIR_MODE rather than a key matching the field name, so that is the string to
     * check for pirState.
     */
    public void setPirState(PirState pirState) {
        if (null == pirState) {
            pirState = new PirState();
        }
        addCmdKey("KEY_PIR_MODE");
        this.pirState = pirState;
    }

    public void setPowerFreq(int powerFreq) {
        addCmdKey("KEY_POWER_FREQ");
        this.powerFreq = powerFreq;
    }

    /**
     * Records KEY_RECORD_WITH_AUDIO for the recordAudioOn value.
     */
    public void setRecordAudioOn(boolean recordAudioOn) {
        addCmdKey("KEY_RECORD_WITH_AUDIO");
        this.isRecordAudioOn = recordAudioOn;
    }

    public void setRingtoneIndex(int ringtoneIndex) {
        addCmdKey("KEY_RINGTONE_INDEX");
        this.ringtoneIndex = ringtoneIndex;
    }

    public void setRingtoneVolume(int ringtoneVolume) {
        addCmdKey("KEY_RINGTONE_VOLUME");
        this.ringtoneVolume = ringtoneVolume;
    }

    public void setRotate(boolean rotate) {
        addCmdKey("KEY_ROTATE");
        this.isRotate = rotate;
    }

    public void setSleep(boolean sleep) {
        addCmdKey("KEY_SLEEP");
        this.isSleep = sleep;
    }

    public void setSoundDetectLevel(int soundDetectLevel) {
        addCmdKey("KEY_SOUND_DETECT_LEVEL");
        this.soundDetectLevel = soundDetectLevel;
    }

    public void setSoundDetectPlanResult(DetectPlanResult soundDetectPlanResult) {
        if (null == soundDetectPlanResult) {
            soundDetectPlanResult = new DetectPlanResult();
        }
        addCmdKey("KEY_SOUND_DETECT_PLAN");
        this.soundDetectPlanResult = soundDetectPlanResult;
    }

    public void setTamperOn(boolean tamperOn) {
        addCmdKey("KEY_TAMPER");
        this.isTamperOn = tamperOn;
    }



    /**
     * Getters return the stored field whether or not its setter ran. Call isCmdKeyValid with the
     * matching key first to tell a default from an assigned value.
     */
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public DevAllSettingsV2 getDevAllSettingsV2() {
        return devAllSettingsV2;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DoorbellHubInfo getDoorbellHubInfo() {
        return doorbellHubInfo;
    }

    public DoorbellInfo getDoorbellInfo() {
        return doorbellInfo;
    }

    public FormatInfo getFormatInfo() {
        return formatInfo;
    }

    public int getIcrMode() {
        return icrMode;
    }

    public int getIrMode() {
        return irMode;
    }

    public boolean getIsPowerOnAudioPlayOn() {
        return isPowerOnAudioPlayOn;
    }

    public int getMotionDetectLevel() {
        return motionDetectLevel;
    }

    public DetectPlanResult getMotionDetectPlanResult() {
        return motionDetectPlanResult;
    }

    public MTAreaInfo getMtAreaInfo() {
        return mtAreaInfo;
    }

    public PDZoneResult getPdZone() {
        return pdZone;
    }

    public int getPirDistance() {
        return pirDistance;
    }

    public PirPlanResult getPirPlanResult() {
        return pirPlanResult;
    }

    public PirState getPirState() {
        return pirState;
    }

    public int getPowerFreq() {
        return powerFreq;
    }

    public int getRingtoneIndex() {
        return ringtoneIndex;
    }

    public int getRingtoneVolume() {
        return ringtoneVolume;
    }

    public int getSoundDetectLevel() {
        return soundDetectLevel;
    }

    public DetectPlanResult getSoundDetectPlanResult() {
        return soundDetectPlanResult;
    }

    public String getUser() {
        return user;
    }

    /**
     * Returns true only when cmdKey is non-empty, CollectionUtil reports the set non-empty, and
     * the key was recorded. Example: on a new instance, setLedOn(false) makes
     * isCmdKeyValid("KEY_LED") true even though isLedOn() is false, while isCmdKeyValid("KEY_IR")
     * stays false. A null or empty key gives false through TextUtils.isEmpty.
     */
    public boolean isCmdKeyValid(String cmdKey) {
        return !TextUtils.isEmpty(cmdKey) && CollectionUtil.isNotEmpty(mCmdKeys) && mCmdKeys.contains(cmdKey);
    }

    public boolean isCryDetectOpen() {
        return isCryDetectOpen;
    }

    public boolean isDoorbellPressAudioOn() {
        return isDoorbellPressAudioOn;
    }

    public boolean isLedOn() {
        return isLedOn;
    }

    public boolean isLoopRecordOn() {
        return isLoopRecordOn;
    }

    public boolean isMotionTrack() {
        return isMotionTrack;
    }

    public boolean isPd() {
        return isPd;
    }

    public boolean isPirAiOn() {
        return isPirAiOn;
    }

    public boolean isRecordAudioOn() {
        return isRecordAudioOn;
    }

    public boolean isRotate() {
        return isRotate;
    }

    public boolean isSleep() {
        return isSleep;
    }

    public boolean isTamperOn() {
        return isTamperOn;
    }

    /**
     * A plain assignment, and the same holds for setUser.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
