/*
 * Holds one record of command results for a user and a device: an id, the two keys, and a long run
 * of setting values, each paired with a boolean flag. Data enters through the all-argument
 * constructor, or through the no-argument constructor followed by setters, and leaves through
 * getters and toString. No method reads one field to work out another, so a value and its flag
 * change only when a caller sets them. Many fields have two getter names and two setter names that
 * reach the same field, so code using either spelling shares one state.
 */
package com.dorbevo.home.common.db.entity;

import com.dorbevo.home.common.db.bean.DetectPlanResult;
import com.dorbevo.home.common.db.bean.PDZoneResult;
import com.dorbevo.home.common.db.bean.PirPlanResult;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.CameraInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.PirState;

/**
 * 设备命令结果的保存，按用户和设备区分
 * 每个值都有一个对应的 Saved 标记，表示该值是否已保存
 */
public class DeviceCmdResultEntity {
    /**
     * Boxed Long, so it stays null on an object from the no-argument constructor until setId runs;
     * a primitive long would read 0 there instead, and 0 could not be told apart from a real id.
     */
    private Long id;

    /**
     * Together with deviceId this says whose result the record carries. Both are plain Strings
     * taken with no check, so null or empty text is stored as given.
     */
    private String user;
    private String deviceId;

    /**
     * The value setter and the flag setter are separate, and neither calls the other.
     * setDevAllSettingsV2 leaves devAllSettingsV2Saved as it was, so a caller that stores a new
     * value must set the flag itself if the pair is to stay in step.
     */
    private DevAllSettingsV2 devAllSettingsV2;
    private boolean devAllSettingsV2Saved;

    /**
     * Primitive booleans default to false, so a record built with the no-argument constructor
     * reads every switch as off and every flag as not saved until a setter runs.
     */
    private boolean isRecordAudioOn;
    private boolean isRecordAudioOnSaved;

    /**
     * Each boolean switch in this group can be read through two getters, for example getIsLedOn
     * and isLedOn, and written through two setters, for example setIsLedOn and setLedOn. All four
     * touch the same field, so a write through one name shows up through the other.
     */
    private boolean isLedOn;
    private boolean isLedOnSaved;
    private boolean isRotate;
    private boolean isRotateSaved;
    private boolean isLoopRecordOn;
    private boolean isLoopRecordOnSaved;
    /**
     * Like its neighbours, this field and its flag are set independently; a true isSleep with a
     * false isSleepSaved is a state the class allows.
     */
    private boolean isSleep;    // 睡眠模式
    private boolean isSleepSaved;

    /**
     * Raw int with no range check. A new record holds 0 here, which cannot be told apart from a
     * value that was set to 0 except by reading icrModeSaved.
     */
    private int icrMode;
    private boolean icrModeSaved;

    /**
     * Follows the same pattern as the switches above: two getter names, two setter names, one
     * field.
     */
    private boolean isMotionTrack;
    private boolean isMotionTrackSaved;

    /**
     * Stored as given, with no bounds. For example, setMotionDetectLevel(-1) is kept as -1, and
     * getMotionDetectLevel returns -1.
     */
    private int motionDetectLevel;
    private boolean motionDetectLevelSaved;

    // 哭声
    private boolean isCryDetectOpen;
    /**
     * The reader names are getIsCryDetectOpen and isCryDetectOpen. The flag has two writers,
     * setCryDetectOpenSaved and setIsCryDetectOpenSaved.
     */
    private boolean isCryDetectOpenSaved;
    /**
     * Separate from motionDetectLevel. Setting one level leaves the other level and both flags
     * unchanged.
     */
    private int soundDetectLevel;
    private boolean soundDetectLevelSaved;

    /**
     * The motion and sound plans share the DetectPlanResult type but live in separate fields with
     * separate flags. A call on one leaves the other alone, even if both are given the same
     * object.
     */
    private DetectPlanResult motionDetectPlanResult;
    private boolean motionDetectPlanResultSaved;

    private DetectPlanResult soundDetectPlanResult;
    private boolean soundDetectPlanResultSaved;

    /**
     * Object fields hold the reference passed in, as Java assignment does. Later changes made to
     * that object through another reference show through this record as well.
     */
    private FormatInfo formatInfo;
    private boolean formatInfoSaved;

    /**
     * Holds whatever MTAreaInfo object was last set, or null on a new record; the flag beside it
     * is the only marker of whether the field was set on purpose.
     */
    private MTAreaInfo mtAreaInfo;
    private boolean mtAreaInfoSaved;

    /**
     * Like the other int settings it defaults to 0, so the flag below is what tells an unset index
     * from index 0.
     */
    private int ringtoneIndex;
    private boolean ringtoneIndexSaved;

    /**
     * No clamping is applied. For example, a volume of 200 is stored and returned as 200.
     */
    private int ringtoneVolume;
    private boolean ringtoneVolumeSaved;

    /**
     * This reference may be null on a new record, and getDoorbellHubInfo then returns null.
     */
    private DoorbellHubInfo doorbellHubInfo;
    private boolean doorbellHubInfoSaved;

    /**
     * The state and the plan result are two separate fields with two flags, so storing one does
     * not mark the other as saved.
     */
    private PirState pirState;
    private boolean pirStateSaved;
    private PirPlanResult pirPlanResult;
    private boolean pirPlanResultSaved;
    /**
     * This flag is named pirAiOnSaved, without the is prefix its neighbours carry. Its readers are
     * getPirAiOnSaved and isPirAiOnSaved, and its writer is setPirAiOnSaved. The value itself is
     * reached through getIsPirAiOn, isPirAiOn, setIsPirAiOn and setPirAiOn.
     */
    private boolean isPirAiOn;
    private boolean pirAiOnSaved;

    /**
     * Held by reference like the other object fields, null until set.
     */
    private CameraInfo cameraInfo;
    private boolean cameraInfoSaved;

    /**
     * Two setters write this field, setIsDoorbellPressAudioOn and setDoorbellPressAudioOn, so
     * either one changes what both getters return.
     */
    private boolean isDoorbellPressAudioOn;
    private boolean isDoorbellPressAudioOnSaved;


    /**
     * A separate int from icrMode. Setting one leaves the other at its old value, 0 on a new
     * record.
     */
    private int irMode;
    private boolean irModeSaved;

    /**
     * Independent of doorbellHubInfo: each has its own field and flag.
     */
    private DoorbellInfo doorbellInfo;
    private boolean doorbellInfoSaved;

    /**
     * Raw int stored with no unit or range check; the value read back is exactly the value
     * written.
     */
    private int pirDistance;
    private boolean pirDistanceSaved;

    /**
     * A boolean switch with the same two-getter, two-setter layout as the others.
     */
    private boolean isTamperOn;
    private boolean isTamperOnSaved;

    /**
     * Holds a PDZoneResult reference, separate from the isPd switch below. Setting one leaves the
     * other and its flag unchanged.
     */
    private PDZoneResult pdZone;
    private boolean pdZoneSaved;

    /**
     * Read through getIsPd or isPd and written through setIsPd or setPd, all on this one field.
     */
    private boolean isPd;
    private boolean isPdSaved;

    /**
     * Stored as given. A new record holds 0 here until setPowerFreq runs.
     */
    private int powerFreq;
    private boolean powerFreqSaved;

    /**
     * The last pair in declaration order; it is also the last argument pair of the full
     * constructor and the last entry in toString.
     */
    private boolean isPowerOnAudioPlayOn;
    private boolean isPowerOnAudioPlayOnSaved;

    /**
     * Takes every field in declaration order, each value followed by its flag, and assigns them
     * with no checks. Many neighbouring parameters share the boolean type, so two swapped
     * arguments still compile. A field added to the class has to go into this parameter list, the
     * assignments and every caller in the same position.
     */
    public DeviceCmdResultEntity(Long id, String user, String deviceId,
            DevAllSettingsV2 devAllSettingsV2, boolean devAllSettingsV2Saved,
            boolean isRecordAudioOn, boolean isRecordAudioOnSaved, boolean isLedOn,
            boolean isLedOnSaved, boolean isRotate, boolean isRotateSaved,
            boolean isLoopRecordOn, boolean isLoopRecordOnSaved, boolean isSleep,
            boolean isSleepSaved, int icrMode, boolean icrModeSaved,
            boolean isMotionTrack, boolean isMotionTrackSaved, int motionDetectLevel,
            boolean motionDetectLevelSaved, boolean isCryDetectOpen,
            boolean isCryDetectOpenSaved, int soundDetectLevel,
            boolean soundDetectLevelSaved, DetectPlanResult motionDetectPlanResult,
            boolean motionDetectPlanResultSaved, DetectPlanResult soundDetectPlanResult,
            boolean soundDetectPlanResultSaved, FormatInfo formatInfo,
            boolean formatInfoSaved, MTAreaInfo mtAreaInfo, boolean mtAreaInfoSaved,
            int ringtoneIndex, boolean ringtoneIndexSaved, int ringtoneVolume,
            boolean ringtoneVolumeSaved, DoorbellHubInfo doorbellHubInfo,
            boolean doorbellHubInfoSaved, PirState pirState, boolean pirStateSaved,
            PirPlanResult pirPlanResult, boolean pirPlanResultSaved, boolean isPirAiOn,
            boolean pirAiOnSaved, CameraInfo cameraInfo, boolean cameraInfoSaved,
            boolean isDoorbellPressAudioOn, boolean isDoorbellPressAudioOnSaved,
            int irMode, boolean irModeSaved, DoorbellInfo doorbellInfo,
            boolean doorbellInfoSaved, int pirDistance, boolean pirDistanceSaved,
            boolean isTamperOn, boolean isTamperOnSaved, PDZoneResult pdZone,
            boolean pdZoneSaved, boolean isPd, boolean isPdSaved, int powerFreq,
            boolean powerFreqSaved, boolean isPowerOnAudioPlayOn,
            boolean isPowerOnAudioPlayOnSaved) {
        // id may be null here, as with the no-argument constructor.
        this.id = id;
        this.user = user;
        this.deviceId = deviceId;
        // Object arguments are stored by reference, so the caller and this record then share those
        // objects.
        this.devAllSettingsV2 = devAllSettingsV2;
        this.devAllSettingsV2Saved = devAllSettingsV2Saved;
        this.isRecordAudioOn = isRecordAudioOn;
        this.isRecordAudioOnSaved = isRecordAudioOnSaved;
        this.isLedOn = isLedOn;
        this.isLedOnSaved = isLedOnSaved;
        this.isRotate = isRotate;
        this.isRotateSaved = isRotateSaved;
        this.isLoopRecordOn = isLoopRecordOn;
        this.isLoopRecordOnSaved = isLoopRecordOnSaved;
        this.isSleep = isSleep;
        this.isSleepSaved = isSleepSaved;
        this.icrMode = icrMode;
        this.icrModeSaved = icrModeSaved;
        this.isMotionTrack = isMotionTrack;
        this.isMotionTrackSaved = isMotionTrackSaved;
        this.motionDetectLevel = motionDetectLevel;
        this.motionDetectLevelSaved = motionDetectLevelSaved;
        this.isCryDetectOpen = isCryDetectOpen;
        this.isCryDetectOpenSaved = isCryDetectOpenSaved;
        this.soundDetectLevel = soundDetectLevel;
        this.soundDetectLevelSaved = soundDetectLevelSaved;
        this.motionDetectPlanResult = motionDetectPlanResult;
        this.motionDetectPlanResultSaved = motionDetectPlanResultSaved;
        this.soundDetectPlanResult = soundDetectPlanResult;
        this.soundDetectPlanResultSaved = soundDetectPlanResultSaved;
        this.formatInfo = formatInfo;
        this.formatInfoSaved = formatInfoSaved;
        this.mtAreaInfo = mtAreaInfo;
        this.mtAreaInfoSaved = mtAreaInfoSaved;
        this.ringtoneIndex = ringtoneIndex;
        this.ringtoneIndexSaved = ringtoneIndexSaved;
        this.ringtoneVolume = ringtoneVolume;
        this.ringtoneVolumeSaved = ringtoneVolumeSaved;
        this.doorbellHubInfo = doorbellHubInfo;
        this.doorbellHubInfoSaved = doorbellHubInfoSaved;
        this.pirState = pirState;
        this.pirStateSaved = pirStateSaved;
        this.pirPlanResult = pirPlanResult;
        this.pirPlanResultSaved = pirPlanResultSaved;
        this.isPirAiOn = isPirAiOn;
        // The parameter pirAiOnSaved lands in the field of the same name, which differs in prefix
        // from the other flags.
        this.pirAiOnSaved = pirAiOnSaved;
        this.cameraInfo = cameraInfo;
        this.cameraInfoSaved = cameraInfoSaved;
        this.isDoorbellPressAudioOn = isDoorbellPressAudioOn;
        this.isDoorbellPressAudioOnSaved = isDoorbellPressAudioOnSaved;
        this.irMode = irMode;
        this.irModeSaved = irModeSaved;
        this.doorbellInfo = doorbellInfo;
        this.doorbellInfoSaved = doorbellInfoSaved;
        this.pirDistance = pirDistance;
        this.pirDistanceSaved = pirDistanceSaved;
        this.isTamperOn = isTamperOn;
        this.isTamperOnSaved = isTamperOnSaved;
        this.pdZone = pdZone;
        this.pdZoneSaved = pdZoneSaved;
        this.isPd = isPd;
        this.isPdSaved = isPdSaved;
        this.powerFreq = powerFreq;
        this.powerFreqSaved = powerFreqSaved;
        this.isPowerOnAudioPlayOn = isPowerOnAudioPlayOn;
        this.isPowerOnAudioPlayOnSaved = isPowerOnAudioPlayOnSaved;
    }

    /**
     * Leaves id, user, deviceId and each object field null, each int 0 and each boolean false. The
     * record is then filled one field at a time through setters.
     */
    public DeviceCmdResultEntity() {
    }

    /**
     * Returns the stored reference, or null if none was set.
     */
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Returns the same field as isCameraInfoSaved further down.
     */
    public boolean getCameraInfoSaved() {
        return cameraInfoSaved;
    }

    public DevAllSettingsV2 getDevAllSettingsV2() {
        return devAllSettingsV2;
    }

    public boolean getDevAllSettingsV2Saved() {
        return devAllSettingsV2Saved;
    }

    /**
     * May be null on a record from the no-argument constructor, since nothing fills it by default.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public DoorbellHubInfo getDoorbellHubInfo() {
        return doorbellHubInfo;
    }

    public boolean getDoorbellHubInfoSaved() {
        return doorbellHubInfoSaved;
    }

    public DoorbellInfo getDoorbellInfo() {
        return doorbellInfo;
    }

    public boolean getDoorbellInfoSaved() {
        return doorbellInfoSaved;
    }

    public FormatInfo getFormatInfo() {
        return formatInfo;
    }

    public boolean getFormatInfoSaved() {
        return formatInfoSaved;
    }

    public int getIcrMode() {
        return icrMode;
    }

    public boolean getIcrModeSaved() {
        return icrModeSaved;
    }

    /**
     * Returns null until an id is set, either through the constructor or setId.
     */
    public Long getId() {
        return id;
    }

    public int getIrMode() {
        return irMode;
    }

    public boolean getIrModeSaved() {
        return irModeSaved;
    }

    /**
     * Reads the same field as isCryDetectOpen, so both always agree.
     */
    public boolean getIsCryDetectOpen() {
        return isCryDetectOpen;
    }

    public boolean getIsCryDetectOpenSaved() {
        return isCryDetectOpenSaved;
    }

    public boolean getIsDoorbellPressAudioOn() {
        return isDoorbellPressAudioOn;
    }

    public boolean getIsDoorbellPressAudioOnSaved() {
        return isDoorbellPressAudioOnSaved;
    }

    public boolean getIsLedOn() {
        return isLedOn;
    }

    public boolean getIsLedOnSaved() {
        return isLedOnSaved;
    }

    public boolean getIsLoopRecordOn() {
        return isLoopRecordOn;
    }

    public boolean getIsLoopRecordOnSaved() {
        return isLoopRecordOnSaved;
    }

    public boolean getIsMotionTrack() {
        return isMotionTrack;
    }

    public boolean getIsMotionTrackSaved() {
        return isMotionTrackSaved;
    }

    public boolean getIsPd() {
        return isPd;
    }

    public boolean getIsPdSaved() {
        return isPdSaved;
    }

    /**
     * Reads isPirAiOn, the same field isPirAiOn() returns.
     */
    public boolean getIsPirAiOn() {
        return isPirAiOn;
    }

    public boolean getIsPowerOnAudioPlayOn() {
        return isPowerOnAudioPlayOn;
    }

    public boolean getIsPowerOnAudioPlayOnSaved() {
        return isPowerOnAudioPlayOnSaved;
    }

    public boolean getIsRecordAudioOn() {
        return isRecordAudioOn;
    }

    public boolean getIsRecordAudioOnSaved() {
        return isRecordAudioOnSaved;
    }

    public boolean getIsRotate() {
        return isRotate;
    }

    public boolean getIsRotateSaved() {
        return isRotateSaved;
    }

    public boolean getIsSleep() {
        return isSleep;
    }

    public boolean getIsSleepSaved() {
        return isSleepSaved;
    }

    public boolean getIsTamperOn() {
        return isTamperOn;
    }

    public boolean getIsTamperOnSaved() {
        return isTamperOnSaved;
    }

    public int getMotionDetectLevel() {
        return motionDetectLevel;
    }

    public boolean getMotionDetectLevelSaved() {
        return motionDetectLevelSaved;
    }

    public DetectPlanResult getMotionDetectPlanResult() {
        return motionDetectPlanResult;
    }

    public boolean getMotionDetectPlanResultSaved() {
        return motionDetectPlanResultSaved;
    }

    public MTAreaInfo getMtAreaInfo() {
        return mtAreaInfo;
    }

    public boolean getMtAreaInfoSaved() {
        return mtAreaInfoSaved;
    }

    public PDZoneResult getPdZone() {
        return pdZone;
    }

    public boolean getPdZoneSaved() {
        return pdZoneSaved;
    }

    /**
     * Same result as isPirAiOnSaved, since both read pirAiOnSaved.
     */
    public boolean getPirAiOnSaved() {
        return pirAiOnSaved;
    }

    public int getPirDistance() {
        return pirDistance;
    }

    public boolean getPirDistanceSaved() {
        return pirDistanceSaved;
    }

    public PirPlanResult getPirPlanResult() {
        return pirPlanResult;
    }

    public boolean getPirPlanResultSaved() {
        return pirPlanResultSaved;
    }

    public PirState getPirState() {
        return pirState;
    }

    public boolean getPirStateSaved() {
        return pirStateSaved;
    }

    public int getPowerFreq() {
        return powerFreq;
    }

    public boolean getPowerFreqSaved() {
        return powerFreqSaved;
    }

    public int getRingtoneIndex() {
        return ringtoneIndex;
    }

    public boolean getRingtoneIndexSaved() {
        return ringtoneIndexSaved;
    }

    public int getRingtoneVolume() {
        return ringtoneVolume;
    }

    public boolean getRingtoneVolumeSaved() {
        return ringtoneVolumeSaved;
    }

    public int getSoundDetectLevel() {
        return soundDetectLevel;
    }

    public boolean getSoundDetectLevelSaved() {
        return soundDetectLevelSaved;
    }

    public DetectPlanResult getSoundDetectPlanResult() {
        return soundDetectPlanResult;
    }

    public boolean getSoundDetectPlanResultSaved() {
        return soundDetectPlanResultSaved;
    }

    /**
     * May return null, as nothing fills this field on a record from the no-argument constructor.
     */
    public String getUser() {
        return user;
    }

    /**
     * Each is-prefixed reader from here on returns the same field as a get-prefixed reader above.
     * For example, isCameraInfoSaved and getCameraInfoSaved both return cameraInfoSaved.
     */
    public boolean isCameraInfoSaved() {
        return cameraInfoSaved;
    }

    /**
     * The same value as getIsCryDetectOpen.
     */
    public boolean isCryDetectOpen() {
        return isCryDetectOpen;
    }

    public boolean isCryDetectOpenSaved() {
        return isCryDetectOpenSaved;
    }

    public boolean isDevAllSettingsV2Saved() {
        return devAllSettingsV2Saved;
    }

    public boolean isDoorbellHubInfoSaved() {
        return doorbellHubInfoSaved;
    }

    public boolean isDoorbellInfoSaved() {
        return doorbellInfoSaved;
    }

    public boolean isDoorbellPressAudioOn() {
        return isDoorbellPressAudioOn;
    }

    public boolean isDoorbellPressAudioOnSaved() {
        return isDoorbellPressAudioOnSaved;
    }

    public boolean isFormatInfoSaved() {
        return formatInfoSaved;
    }

    public boolean isIcrModeSaved() {
        return icrModeSaved;
    }

    public boolean isIrModeSaved() {
        return irModeSaved;
    }

    public boolean isLedOn() {
        return isLedOn;
    }

    public boolean isLedOnSaved() {
        return isLedOnSaved;
    }

    public boolean isLoopRecordOn() {
        return isLoopRecordOn;
    }

    public boolean isLoopRecordOnSaved() {
        return isLoopRecordOnSaved;
    }

    public boolean isMotionDetectLevelSaved() {
        return motionDetectLevelSaved;
    }

    public boolean isMotionDetectPlanResultSaved() {
        return motionDetectPlanResultSaved;
    }

    public boolean isMotionTrack() {
        return isMotionTrack;
    }

    public boolean isMotionTrackSaved() {
        return isMotionTrackSaved;
    }

    public boolean isMtAreaInfoSaved() {
        return mtAreaInfoSaved;
    }

    /**
     * Reads the isPd switch, not the pdZone object.
     */
    public boolean isPd() {
        return isPd;
    }

    public boolean isPdSaved() {
        return isPdSaved;
    }

    public boolean isPdZoneSaved() {
        return pdZoneSaved;
    }

    /**
     * The same value as getIsPirAiOn.
     */
    public boolean isPirAiOn() {
        return isPirAiOn;
    }

    public boolean isPirAiOnSaved() {
        return pirAiOnSaved;
    }

    public boolean isPirDistanceSaved() {
        return pirDistanceSaved;
    }

    public boolean isPirPlanResultSaved() {
        return pirPlanResultSaved;
    }

    public boolean isPirStateSaved() {
        return pirStateSaved;
    }

    public boolean isPowerFreqSaved() {
        return powerFreqSaved;
    }

    public boolean isPowerOnAudioPlayOn() {
        return isPowerOnAudioPlayOn;
    }

    public boolean isPowerOnAudioPlayOnSaved() {
        return isPowerOnAudioPlayOnSaved;
    }

    public boolean isRecordAudioOn() {
        return isRecordAudioOn;
    }

    public boolean isRecordAudioOnSaved() {
        return isRecordAudioOnSaved;
    }

    public boolean isRingtoneIndexSaved() {
        return ringtoneIndexSaved;
    }

    public boolean isRingtoneVolumeSaved() {
        return ringtoneVolumeSaved;
    }

    public boolean isRotate() {
        return isRotate;
    }

    public boolean isRotateSaved() {
        return isRotateSaved;
    }

    public boolean isSleep() {
        return isSleep;
    }

    public boolean isSleepSaved() {
        return isSleepSaved;
    }

    public boolean isSoundDetectLevelSaved() {
        return soundDetectLevelSaved;
    }

    public boolean isSoundDetectPlanResultSaved() {
        return soundDetectPlanResultSaved;
    }

    public boolean isTamperOn() {
        return isTamperOn;
    }

    public boolean isTamperOnSaved() {
        return isTamperOnSaved;
    }

    /**
     * Replaces the stored reference only; cameraInfoSaved keeps whatever value it had.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setCameraInfoSaved(boolean cameraInfoSaved) {
        this.cameraInfoSaved = cameraInfoSaved;
    }

    /**
     * Writes the same field as setIsCryDetectOpenSaved.
     */
    public void setCryDetectOpenSaved(boolean isCryDetectOpenSaved) {
        this.isCryDetectOpenSaved = isCryDetectOpenSaved;
    }

    /**
     * Does not touch devAllSettingsV2Saved; set that flag separately if the value counts as saved.
     */
    public void setDevAllSettingsV2(DevAllSettingsV2 devAllSettingsV2) {
        this.devAllSettingsV2 = devAllSettingsV2;
    }

    public void setDevAllSettingsV2Saved(boolean devAllSettingsV2Saved) {
        this.devAllSettingsV2Saved = devAllSettingsV2Saved;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDoorbellHubInfo(DoorbellHubInfo doorbellHubInfo) {
        this.doorbellHubInfo = doorbellHubInfo;
    }

    public void setDoorbellHubInfoSaved(boolean doorbellHubInfoSaved) {
        this.doorbellHubInfoSaved = doorbellHubInfoSaved;
    }

    public void setDoorbellInfo(DoorbellInfo doorbellInfo) {
        this.doorbellInfo = doorbellInfo;
    }

    public void setDoorbellInfoSaved(boolean doorbellInfoSaved) {
        this.doorbellInfoSaved = doorbellInfoSaved;
    }

    /**
     * Writes the same field as setIsDoorbellPressAudioOn.
     */
    public void setDoorbellPressAudioOn(boolean isDoorbellPressAudioOn) {
        this.isDoorbellPressAudioOn = isDoorbellPressAudioOn;
    }

    public void setDoorbellPressAudioOnSaved(boolean isDoorbellPressAudioOnSaved) {
        this.isDoorbellPressAudioOnSaved = isDoorbellPressAudioOnSaved;
    }

    public void setFormatInfo(FormatInfo formatInfo) {
        this.formatInfo = formatInfo;
    }

    public void setFormatInfoSaved(boolean formatInfoSaved) {
        this.formatInfoSaved = formatInfoSaved;
    }

    public void setIcrMode(int icrMode) {
        this.icrMode = icrMode;
    }

    public void setIcrModeSaved(boolean icrModeSaved) {
        this.icrModeSaved = icrModeSaved;
    }

    /**
     * Accepts null, which puts id back to its unset state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIrMode(int irMode) {
        this.irMode = irMode;
    }

    public void setIrModeSaved(boolean irModeSaved) {
        this.irModeSaved = irModeSaved;
    }

    /**
     * The only setter for isCryDetectOpen; it leaves isCryDetectOpenSaved unchanged.
     */
    public void setIsCryDetectOpen(boolean isCryDetectOpen) {
        this.isCryDetectOpen = isCryDetectOpen;
    }

    public void setIsCryDetectOpenSaved(boolean isCryDetectOpenSaved) {
        this.isCryDetectOpenSaved = isCryDetectOpenSaved;
    }

    public void setIsDoorbellPressAudioOn(boolean isDoorbellPressAudioOn) {
        this.isDoorbellPressAudioOn = isDoorbellPressAudioOn;
    }

    public void setIsDoorbellPressAudioOnSaved(boolean isDoorbellPressAudioOnSaved) {
        this.isDoorbellPressAudioOnSaved = isDoorbellPressAudioOnSaved;
    }

    public void setIsLedOn(boolean isLedOn) {
        this.isLedOn = isLedOn;
    }

    public void setIsLedOnSaved(boolean isLedOnSaved) {
        this.isLedOnSaved = isLedOnSaved;
    }

    public void setIsLoopRecordOn(boolean isLoopRecordOn) {
        this.isLoopRecordOn = isLoopRecordOn;
    }

    public void setIsLoopRecordOnSaved(boolean isLoopRecordOnSaved) {
        this.isLoopRecordOnSaved = isLoopRecordOnSaved;
    }

    public void setIsMotionTrack(boolean isMotionTrack) {
        this.isMotionTrack = isMotionTrack;
    }

    public void setIsMotionTrackSaved(boolean isMotionTrackSaved) {
        this.isMotionTrackSaved = isMotionTrackSaved;
    }

    public void setIsPd(boolean isPd) {
        this.isPd = isPd;
    }

    public void setIsPdSaved(boolean isPdSaved) {
        this.isPdSaved = isPdSaved;
    }

    /**
     * Writes the same field as setPirAiOn.
     */
    public void setIsPirAiOn(boolean isPirAiOn) {
        this.isPirAiOn = isPirAiOn;
    }

    public void setIsPowerOnAudioPlayOn(boolean isPowerOnAudioPlayOn) {
        this.isPowerOnAudioPlayOn = isPowerOnAudioPlayOn;
    }

    public void setIsPowerOnAudioPlayOnSaved(boolean isPowerOnAudioPlayOnSaved) {
        this.isPowerOnAudioPlayOnSaved = isPowerOnAudioPlayOnSaved;
    }

    public void setIsRecordAudioOn(boolean isRecordAudioOn) {
        this.isRecordAudioOn = isRecordAudioOn;
    }

    public void setIsRecordAudioOnSaved(boolean isRecordAudioOnSaved) {
        this.isRecordAudioOnSaved = isRecordAudioOnSaved;
    }

    public void setIsRotate(boolean isRotate) {
        this.isRotate = isRotate;
    }

    public void setIsRotateSaved(boolean isRotateSaved) {
        this.isRotateSaved = isRotateSaved;
    }

    public void setIsSleep(boolean isSleep) {
        this.isSleep = isSleep;
    }

    public void setIsSleepSaved(boolean isSleepSaved) {
        this.isSleepSaved = isSleepSaved;
    }

    public void setIsTamperOn(boolean isTamperOn) {
        this.isTamperOn = isTamperOn;
    }

    public void setIsTamperOnSaved(boolean isTamperOnSaved) {
        this.isTamperOnSaved = isTamperOnSaved;
    }

    /**
     * Writes the same field as setIsLedOn.
     */
    public void setLedOn(boolean isLedOn) {
        this.isLedOn = isLedOn;
    }

    public void setLedOnSaved(boolean isLedOnSaved) {
        this.isLedOnSaved = isLedOnSaved;
    }

    /**
     * Writes the same field as setIsLoopRecordOn.
     */
    public void setLoopRecordOn(boolean isLoopRecordOn) {
        this.isLoopRecordOn = isLoopRecordOn;
    }

    public void setLoopRecordOnSaved(boolean isLoopRecordOnSaved) {
        this.isLoopRecordOnSaved = isLoopRecordOnSaved;
    }

    public void setMotionDetectLevel(int motionDetectLevel) {
        this.motionDetectLevel = motionDetectLevel;
    }

    public void setMotionDetectLevelSaved(boolean motionDetectLevelSaved) {
        this.motionDetectLevelSaved = motionDetectLevelSaved;
    }

    public void setMotionDetectPlanResult(DetectPlanResult motionDetectPlanResult) {
        this.motionDetectPlanResult = motionDetectPlanResult;
    }

    public void setMotionDetectPlanResultSaved(boolean motionDetectPlanResultSaved) {
        this.motionDetectPlanResultSaved = motionDetectPlanResultSaved;
    }

    /**
     * Writes the same field as setIsMotionTrack.
     */
    public void setMotionTrack(boolean isMotionTrack) {
        this.isMotionTrack = isMotionTrack;
    }

    public void setMotionTrackSaved(boolean isMotionTrackSaved) {
        this.isMotionTrackSaved = isMotionTrackSaved;
    }

    public void setMtAreaInfo(MTAreaInfo mtAreaInfo) {
        this.mtAreaInfo = mtAreaInfo;
    }

    public void setMtAreaInfoSaved(boolean mtAreaInfoSaved) {
        this.mtAreaInfoSaved = mtAreaInfoSaved;
    }

    /**
     * Writes the same field as setIsPd, and leaves pdZone alone.
     */
    public void setPd(boolean isPd) {
        this.isPd = isPd;
    }

    public void setPdSaved(boolean isPdSaved) {
        this.isPdSaved = isPdSaved;
    }

    public void setPdZone(PDZoneResult pdZone) {
        this.pdZone = pdZone;
    }

    public void setPdZoneSaved(boolean pdZoneSaved) {
        this.pdZoneSaved = pdZoneSaved;
    }

    public void setPirAiOn(boolean isPirAiOn) {
        this.isPirAiOn = isPirAiOn;
    }

    /**
     * Apart from the constructor, the only writer of pirAiOnSaved.
     */
    public void setPirAiOnSaved(boolean pirAiOnSaved) {
        this.pirAiOnSaved = pirAiOnSaved;
    }

    public void setPirDistance(int pirDistance) {
        this.pirDistance = pirDistance;
    }

    public void setPirDistanceSaved(boolean pirDistanceSaved) {
        this.pirDistanceSaved = pirDistanceSaved;
    }

    public void setPirPlanResult(PirPlanResult pirPlanResult) {
        this.pirPlanResult = pirPlanResult;
    }

    public void setPirPlanResultSaved(boolean pirPlanResultSaved) {
        this.pirPlanResultSaved = pirPlanResultSaved;
    }

    public void setPirState(PirState pirState) {
        this.pirState = pirState;
    }

    public void setPirStateSaved(boolean pirStateSaved) {
        this.pirStateSaved = pirStateSaved;
    }

    public void setPowerFreq(int powerFreq) {
        this.powerFreq = powerFreq;
    }

    public void setPowerFreqSaved(boolean powerFreqSaved) {
        this.powerFreqSaved = powerFreqSaved;
    }

    /**
     * Writes the same field as setIsPowerOnAudioPlayOn.
     */
    public void setPowerOnAudioPlayOn(boolean isPowerOnAudioPlayOn) {
        this.isPowerOnAudioPlayOn = isPowerOnAudioPlayOn;
    }

    public void setPowerOnAudioPlayOnSaved(boolean isPowerOnAudioPlayOnSaved) {
        this.isPowerOnAudioPlayOnSaved = isPowerOnAudioPlayOnSaved;
    }

    public void setRecordAudioOn(boolean isRecordAudioOn) {
        this.isRecordAudioOn = isRecordAudioOn;
    }

    public void setRecordAudioOnSaved(boolean isRecordAudioOnSaved) {
        this.isRecordAudioOnSaved = isRecordAudioOnSaved;
    }

    public void setRingtoneIndex(int ringtoneIndex) {
        this.ringtoneIndex = ringtoneIndex;
    }

    public void setRingtoneIndexSaved(boolean ringtoneIndexSaved) {
        this.ringtoneIndexSaved = ringtoneIndexSaved;
    }

    public void setRingtoneVolume(int ringtoneVolume) {
        this.ringtoneVolume = ringtoneVolume;
    }

    public void setRingtoneVolumeSaved(boolean ringtoneVolumeSaved) {
        this.ringtoneVolumeSaved = ringtoneVolumeSaved;
    }

    /**
     * Writes the same field as setIsRotate.
     */
    public void setRotate(boolean isRotate) {
        this.isRotate = isRotate;
    }

    public void setRotateSaved(boolean isRotateSaved) {
        this.isRotateSaved = isRotateSaved;
    }

    /**
     * Writes the same field as setIsSleep.
     */
    public void setSleep(boolean isSleep) {
        this.isSleep = isSleep;
    }

    public void setSleepSaved(boolean isSleepSaved) {
        this.isSleepSaved = isSleepSaved;
    }

    public void setSoundDetectLevel(int soundDetectLevel) {
        this.soundDetectLevel = soundDetectLevel;
    }

    public void setSoundDetectLevelSaved(boolean soundDetectLevelSaved) {
        this.soundDetectLevelSaved = soundDetectLevelSaved;
    }

    public void setSoundDetectPlanResult(DetectPlanResult soundDetectPlanResult) {
        this.soundDetectPlanResult = soundDetectPlanResult;
    }

    public void setSoundDetectPlanResultSaved(boolean soundDetectPlanResultSaved) {
        this.soundDetectPlanResultSaved = soundDetectPlanResultSaved;
    }

    /**
     * Writes the same field as setIsTamperOn.
     */
    public void setTamperOn(boolean isTamperOn) {
        this.isTamperOn = isTamperOn;
    }

    public void setTamperOnSaved(boolean isTamperOnSaved) {
        this.isTamperOnSaved = isTamperOnSaved;
    }

    /**
     * Accepts null or empty text as given, with no check.
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Builds a one-line text of the record for logs. formatInfo, doorbellHubInfo and cameraInfo
     * are left out along with their flags. For the two detect plans and for pirPlanResult, only
     * the flags are printed, so the text does not show those three values.
     */
    @Override
    public String toString() {
        // Java string concatenation renders each object field through its own toString, and a null
        // as the word null. user and deviceId are wrapped in single quotes, so a null user prints
        // as user='null'.
        return "DeviceCmdResultEntity{" +
                "id=" + id +
                ", user='" + user + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", devAllSettingsV2=" + devAllSettingsV2 +
                ", devAllSettingsV2Saved=" + devAllSettingsV2Saved +
                ", isRecordAudioOn=" + isRecordAudioOn +
                ", isRecordAudioOnSaved=" + isRecordAudioOnSaved +
                ", isLedOn=" + isLedOn +
                ", isLedOnSaved=" + isLedOnSaved +
                ", isRotate=" + isRotate +
                ", isRotateSaved=" + isRotateSaved +
                ", isLoopRecordOn=" + isLoopRecordOn +
                ", isLoopRecordOnSaved=" + isLoopRecordOnSaved +
                ", isSleep=" + isSleep +
                ", isSleepSaved=" + isSleepSaved +
                ", icrMode=" + icrMode +
                ", icrModeSaved=" + icrModeSaved +
                ", isMotionTrack=" + isMotionTrack +
                ", isMotionTrackSaved=" + isMotionTrackSaved +
                ", motionDetectLevel=" + motionDetectLevel +
                ", motionDetectLevelSaved=" + motionDetectLevelSaved +
                ", isCryDetectOpen=" + isCryDetectOpen +
                ", isCryDetectOpenSaved=" + isCryDetectOpenSaved +
                ", soundDetectLevel=" + soundDetectLevel +
                ", soundDetectLevelSaved=" + soundDetectLevelSaved +
                ", motionDetectPlanResultSaved=" + motionDetectPlanResultSaved +
                ", soundDetectPlanResultSaved=" + soundDetectPlanResultSaved +
                ", mtAreaInfo=" + mtAreaInfo +
                ", mtAreaInfoSaved=" + mtAreaInfoSaved +
                ", ringtoneIndex=" + ringtoneIndex +
                ", ringtoneIndexSaved=" + ringtoneIndexSaved +
                ", ringtoneVolume=" + ringtoneVolume +
                ", ringtoneVolumeSaved=" + ringtoneVolumeSaved +
                ", pirState=" + pirState +
                ", pirStateSaved=" + pirStateSaved +
                ", pirPlanResultSaved=" + pirPlanResultSaved +
                ", isPirAiOn=" + isPirAiOn +
                ", pirAiOnSaved=" + pirAiOnSaved +
                ", isDoorbellPressAudioOn=" + isDoorbellPressAudioOn +
                ", isDoorbellPressAudioOnSaved=" + isDoorbellPressAudioOnSaved +
                ", irMode=" + irMode +
                ", irModeSaved=" + irModeSaved +
                ", doorbellInfo=" + doorbellInfo +
                ", doorbellInfoSaved=" + doorbellInfoSaved +
                ", pirDistance=" + pirDistance +
                ", pirDistanceSaved=" + pirDistanceSaved +
                ", isTamperOn=" + isTamperOn +
                ", isTamperOnSaved=" + isTamperOnSaved +
                ", pdZone=" + pdZone +
                ", pdZoneSaved=" + pdZoneSaved +
                ", isPd=" + isPd +
                ", isPdSaved=" + isPdSaved +
                ", powerFreq=" + powerFreq +
                ", powerFreqSaved=" + powerFreqSaved +
                ", isPowerOnAudioPlayOn=" + isPowerOnAudioPlayOn +
                ", isPowerOnAudioPlayOnSaved=" + isPowerOnAudioPlayOnSaved +
                '}';
    }
}
