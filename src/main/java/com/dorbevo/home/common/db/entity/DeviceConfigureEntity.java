/*
 * Mutable record for one device's stored configuration: identity and ownership strings, firmware
 * and model details, storage figures, camera switches, battery readings and motion-sensor
 * settings. Each of its 39 fields has a public setter and at least one getter, and none of them
 * validates or converts what it stores. An instance is filled either by the no-argument
 * constructor followed by setters or by the all-argument constructor in one call. Every boolean
 * field except isActive exposes both a get-style and an is-style getter over the same field, so
 * the two forms can never disagree.
 */
package com.dorbevo.home.common.db.entity;

public class DeviceConfigureEntity {

    /**
     * The only numeric field that is boxed, so it alone among the numbers can be null; all other
     * numeric fields read 0 until set.
     */
    private Long id;
    private String user;
    private String deviceId;
    /**
     * Plain long with no unit conversion here; whatever value a caller stores is returned
     * unchanged.
     */
    private long upgradeTime;
    private String ignoreVersion;
    /**
     * Has two getters and two setters (getIsActive/isActive and setIsActive/setActive) that all
     * read or write this single field.
     */
    private boolean isActive;
    private String puuid;
    private String model;
    private String version;
    private String sn;
    private String mac;
    private int bindType;
    /**
     * Held as an int rather than a boolean, like isTheft below, so callers compare numbers and any
     * int value is accepted.
     */
    private int isNotice;
    /**
     * The accessors for this field and pVersion capitalize the P (getPModel, setPVersion), which
     * is the name other code must call.
     */
    private String pModel;
    private String pVersion;
    private int modelType;
    private int isTheft;
    private long endTime;
    private long totalTime;
    private int status;
    /**
     * Stored independently with no check between them; for example setTotal(100) followed by
     * setFree(250) leaves both values as given.
     */
    private int total;
    private int free;
    private int formatStatus;
    private boolean rotate;
    private boolean audioRecord;
    private boolean led;
    private boolean loopRecord;
    private boolean sleep;
    private int icr;
    private boolean motionTracking;
    private int batteryLevel;
    private int batteryStatus;
    private boolean ai;
    private int ir;
    private boolean pirEnable;
    private int pirDuration;
    private int pirSensitivityLevel;
    private int pirDelay;
    private boolean pirSiren;

    /**
     * Leaves every reference field null, every numeric primitive 0 and every boolean false until a
     * setter runs.
     */
    public DeviceConfigureEntity() {
    }

    /**
     * Parameters follow the field declaration order exactly, 39 in all; many neighbours share a
     * type (total and free are both int, rotate through sleep are five booleans), so a swapped
     * argument still compiles and silently stores values in the wrong fields.
     */
    public DeviceConfigureEntity(Long id, String user, String deviceId, long upgradeTime, String ignoreVersion, boolean isActive, String puuid, String model, String version, String sn, String mac, int bindType, int isNotice, String pModel, String pVersion, int modelType, int isTheft, long endTime, long totalTime, int status, int total, int free, int formatStatus, boolean rotate, boolean audioRecord, boolean led, boolean loopRecord, boolean sleep, int icr, boolean motionTracking, int batteryLevel, int batteryStatus, boolean ai, int ir, boolean pirEnable, int pirDuration, int pirSensitivityLevel, int pirDelay, boolean pirSiren) {
        this.id = id;
        this.user = user;
        this.deviceId = deviceId;
        this.upgradeTime = upgradeTime;
        this.ignoreVersion = ignoreVersion;
        this.isActive = isActive;
        this.puuid = puuid;
        this.model = model;
        this.version = version;
        this.sn = sn;
        this.mac = mac;
        this.bindType = bindType;
        this.isNotice = isNotice;
        this.pModel = pModel;
        this.pVersion = pVersion;
        this.modelType = modelType;
        this.isTheft = isTheft;
        this.endTime = endTime;
        this.totalTime = totalTime;
        this.status = status;
        this.total = total;
        this.free = free;
        this.formatStatus = formatStatus;
        this.rotate = rotate;
        this.audioRecord = audioRecord;
        this.led = led;
        this.loopRecord = loopRecord;
        this.sleep = sleep;
        this.icr = icr;
        this.motionTracking = motionTracking;
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
        this.ai = ai;
        this.ir = ir;
        this.pirEnable = pirEnable;
        this.pirDuration = pirDuration;
        this.pirSensitivityLevel = pirSensitivityLevel;
        this.pirDelay = pirDelay;
        this.pirSiren = pirSiren;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which returns the record to the no-id state it has after the no-argument
     * constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getUpgradeTime() {
        return upgradeTime;
    }

    public void setUpgradeTime(long upgradeTime) {
        this.upgradeTime = upgradeTime;
    }

    public String getIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(String ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * Same result as isActive() below; both forms return the one field.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Writes the same field as setIsActive, so a value set through either is seen by both getters.
     */
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getPuuid() {
        return puuid;
    }

    public void setPuuid(String puuid) {
        this.puuid = puuid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public void setIsNotice(int isNotice) {
        this.isNotice = isNotice;
    }

    /**
     * Returns the stored string as is, including null when it was never set.
     */
    public String getPModel() {
        return pModel;
    }

    public void setPModel(String pModel) {
        this.pModel = pModel;
    }

    public String getPVersion() {
        return pVersion;
    }

    public void setPVersion(String pVersion) {
        this.pVersion = pVersion;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getIsTheft() {
        return isTheft;
    }

    public void setIsTheft(int isTheft) {
        this.isTheft = isTheft;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    /**
     * No range check: negative values are stored unchanged.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getFormatStatus() {
        return formatStatus;
    }

    public void setFormatStatus(int formatStatus) {
        this.formatStatus = formatStatus;
    }

    /**
     * This get-style getter and isRotate() both return the rotate field; the same pairing repeats
     * for audioRecord, led, loopRecord, sleep, motionTracking, ai, pirEnable and pirSiren.
     */
    public boolean getRotate() {
        return rotate;
    }

    public boolean isRotate() {
        return rotate;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public boolean getAudioRecord() {
        return audioRecord;
    }

    public boolean isAudioRecord() {
        return audioRecord;
    }

    public void setAudioRecord(boolean audioRecord) {
        this.audioRecord = audioRecord;
    }

    public boolean getLed() {
        return led;
    }

    public boolean isLed() {
        return led;
    }

    public void setLed(boolean led) {
        this.led = led;
    }

    public boolean getLoopRecord() {
        return loopRecord;
    }

    public boolean isLoopRecord() {
        return loopRecord;
    }

    public void setLoopRecord(boolean loopRecord) {
        this.loopRecord = loopRecord;
    }

    public boolean getSleep() {
        return sleep;
    }

    public boolean isSleep() {
        return sleep;
    }

    public void setSleep(boolean sleep) {
        this.sleep = sleep;
    }

    /**
     * Held as an int, like ir further down, not as a boolean switch, so it can hold any integer
     * the caller supplies.
     */
    public int getIcr() {
        return icr;
    }

    public void setIcr(int icr) {
        this.icr = icr;
    }

    public boolean getMotionTracking() {
        return motionTracking;
    }

    public boolean isMotionTracking() {
        return motionTracking;
    }

    public void setMotionTracking(boolean motionTracking) {
        this.motionTracking = motionTracking;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public boolean getAi() {
        return ai;
    }

    public boolean isAi() {
        return ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }

    public int getIr() {
        return ir;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    /**
     * The motion-sensor settings are independent fields; turning pirEnable off does not reset
     * pirDuration, pirSensitivityLevel, pirDelay or pirSiren, which keep their last stored values.
     */
    public boolean getPirEnable() {
        return pirEnable;
    }

    public boolean isPirEnable() {
        return pirEnable;
    }

    public void setPirEnable(boolean pirEnable) {
        this.pirEnable = pirEnable;
    }

    public int getPirDuration() {
        return pirDuration;
    }

    public void setPirDuration(int pirDuration) {
        this.pirDuration = pirDuration;
    }

    public int getPirSensitivityLevel() {
        return pirSensitivityLevel;
    }

    public void setPirSensitivityLevel(int pirSensitivityLevel) {
        this.pirSensitivityLevel = pirSensitivityLevel;
    }

    public int getPirDelay() {
        return pirDelay;
    }

    public void setPirDelay(int pirDelay) {
        this.pirDelay = pirDelay;
    }

    public boolean getPirSiren() {
        return pirSiren;
    }

    public boolean isPirSiren() {
        return pirSiren;
    }

    /**
     * As with every setter in the record, the value is stored directly and nothing is persisted
     * until the record is written through its DAO.
     */
    public void setPirSiren(boolean pirSiren) {
        this.pirSiren = pirSiren;
    }

}
