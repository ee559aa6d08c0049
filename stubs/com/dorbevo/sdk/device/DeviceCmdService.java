// Stand-in for the camera device SDK's command service (a native P2P library, not served here):
// it simulates the cameras, doorbells and hubs handed to connecDorbevoDevice. Each device keeps
// its settings in memory, keyed by device id; a setting that was set reads back, formatting
// empties the SD card, connecting and removing a device report through the connect-state
// listener. In AP pairing a hub that gets online (on its cable, or on one of the Wi-Fi networks
// around it with that network's password) registers with the cloud stand-in under the account it
// was sent, and a sub-device whose pairing button is pressed joins its hub there. An upgrade or a
// chime tone is downloaded from its url on the device's own thread, checked and kept, each step
// told to the cloud stand-in as a device reports it. Commands to a device that is not connected
// answer ERROR_NOT_CONNECTED. Every callback is posted to the main looper.
package com.dorbevo.sdk.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.sdk.device.bean.APPairStatus;
import com.dorbevo.sdk.device.bean.AlarmSoundRequest;
import com.dorbevo.sdk.device.bean.AlertPlanItem;
import com.dorbevo.sdk.device.bean.AreaRect;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.device.bean.ICRMode;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.MotionDetectLevel;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.device.bean.SensitivityLevel;
import com.dorbevo.sdk.device.bean.SoundDetectLevel;
import com.dorbevo.sdk.device.bean.SpeakerInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.IRMode;
import com.dorbevo.sdk.device.bean.hub.PirPlan;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.dorbevo.sdk.device.listener.OnDeviceFormatInfoListener;
import com.dorbevo.sdk.device.listener.OnMotionDetectLevelListener;
import com.dorbevo.sdk.device.listener.OnMotionDetectPlanListener;
import com.dorbevo.sdk.device.listener.OnSoundDetectLevelListener;
import com.dorbevo.sdk.device.listener.OnSoundDetectPlanListener;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnAPPairStatusResultListener;
import com.dorbevo.sdk.listener.OnAPSendWiFiResultListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnConnectStateChangedListener;
import com.dorbevo.sdk.listener.OnGetAllSettingsV2Listener;
import com.dorbevo.sdk.listener.OnGetDoorbellInfoListener;
import com.dorbevo.sdk.listener.OnGetFormatInfoListener;
import com.dorbevo.sdk.listener.OnGetLedBrightnessListener;
import com.dorbevo.sdk.listener.OnGetMTAreaListener;
import com.dorbevo.sdk.listener.OnGetPirPlanListener;
import com.dorbevo.sdk.listener.OnGetPirStateListener;
import com.dorbevo.sdk.listener.OnGetSdcardRecordListener;
import com.dorbevo.sdk.listener.OnGetSpeakerInfoListener;
import com.dorbevo.sdk.listener.OnGetStateListener;
import com.dorbevo.sdk.listener.OnGetZoneInfoListener;

import com.dorbevo.standin.cloud.CloudServer;
import com.dorbevo.standin.cloud.PanelRoutes;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceCmdService {
    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_CONNECTED = -1;
    public static final int ERROR_BAD_PARAM = -2;

    /** Size of the simulated SD card in MB, and what its file system keeps for itself. */
    private static final int SD_TOTAL_MB = 30436;
    private static final int SD_RESERVED_MB = 32;
    /** Loop recording writes one file every five minutes at about 2 Mbit/s (a quarter MB a second). */
    private static final int RECORD_FILE_SECONDS = 300;
    private static final long FORMAT_MILLIS = 1500;
    /** The hub model the hubs register as: the second generation, which takes doorbells and SuperCams. */
    private static final String HUB_MODEL = "IPC500-HUB";
    /** Upgrade states as a device tells them to the cloud; each step takes a second, the restart after installing ten, running it ten. */
    private static final int UPGRADE_IDLE = 0;
    private static final int UPGRADE_DOWNLOADING = 1;
    private static final int UPGRADE_DOWNLOADED = 2;
    private static final int UPGRADE_INSTALLING = 3;
    private static final int UPGRADE_INSTALLED = 4;
    private static final int UPGRADE_FAILED = 5;
    private static final int UPGRADE_RUNNING = 6;
    private static final long UPGRADE_STEP_MILLIS = 1000;
    private static final long RESTART_MILLIS = 10000;
    /** A hub's download of a chime tone, as it tells the cloud. */
    private static final int RING_DOWNLOADING = 1;
    private static final int RING_DOWNLOADED = 2;
    private static final int RING_FAILED = 3;

    private static DeviceCmdService sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The devices' own work (downloads, upgrades) runs here in real time, apart from the app's looper. */
    private final ExecutorService worker = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "device stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Device> devices = new HashMap<>();
    /** Connections by the uuid they were made for: a camera, or a hub with its sub devices. */
    private final Map<String, DeviceConnInfo> connections = new LinkedHashMap<>();
    private OnConnectStateChangedListener connectListener;
    private APNetCfg apNetCfg;
    /** The hub whose hotspot the phone is on; once it has joined an account, the next is another hub. */
    private String apDeviceId;
    /** The Wi-Fi networks around the devices: SSID to password. */
    private final Map<String, String> networks = new HashMap<>();

    /** One simulated device and its settings, as set through the commands or as it left the factory. */
    private static class Device {
        boolean sleep;
        boolean led = true;
        boolean cryDetect;
        boolean recordWithAudio = true;
        boolean motionTrack;
        boolean powerOnAudioPlay = true;
        boolean flip;
        boolean tamper;
        boolean loopRecord = true;
        boolean doorbellPressAudio = true;
        boolean pd;
        boolean alarmOn;
        boolean talking;
        ICRMode icr = ICRMode.ICR_MODE_AUTO;
        IRMode ir = IRMode.IR_MODE_AUTO;
        MotionDetectLevel motionLevel = MotionDetectLevel.MOTION_DETECT_CLOSE;
        SoundDetectLevel soundLevel = SoundDetectLevel.SOUND_DETECT_CLOSE;
        List<AlertPlanItem> motionPlans = defaultPlans();
        List<AlertPlanItem> soundPlans = defaultPlans();
        MTAreaInfo areaInfo = defaultAreaInfo();
        ZoneRect[] pdZones = new ZoneRect[0];
        PirState pirState = defaultPirState();
        boolean[] pirPlan = defaultPirPlan();
        int powerFreq = 50;
        int ringtoneIndex = 1;
        int ringtoneVolume = 50;
        String ringtoneMd5;
        LedBrightness light = defaultLight();
        AlarmSoundRequest alarmSound;
        Map<Integer, String> quickReplies = new HashMap<>();
        boolean formatting;
        long formatStartedAt;
        /** Wi-Fi signal in dBm and battery charge in percent; the device reports them to the cloud. */
        int wifiLevel = -45;
        int battery = 100;
        /** When loop recording last started on an empty card, in ms since the epoch; 0 when not recording. */
        long recordingSince;
        long recordedSeconds;
        /** Device time: the zone offset, the daylight-saving end and whether it is in force, as last set. */
        int timeZone;
        float dstEnd;
        int dstStatus;
    }

    private DeviceCmdService() {
    }

    public static DeviceCmdService getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DeviceCmdService.class) {
                if (sInstance == null) {
                    sInstance = new DeviceCmdService();
                }
            }
        }
        return sInstance;
    }

    // ---- connections ----

    public void setOnConnectStateChangedListener(OnConnectStateChangedListener listener) {
        this.connectListener = listener;
    }

    /** The account token the devices check; the simulated devices accept any. */
    public void setupToken(String token, String appId) {
    }

    public synchronized void connecDorbevoDevice(List<DeviceConnInfo> connInfos) {
        if (connInfos == null) {
            return;
        }
        for (DeviceConnInfo info : connInfos) {
            if (info == null || TextUtils.isEmpty(info.getUuid())) {
                continue;
            }
            connections.put(info.getUuid(), info);
            for (String uuid : uuidsOf(info)) {
                Device device = device(uuid);
                if (device.loopRecord && device.recordingSince == 0) {
                    device.recordingSince = System.currentTimeMillis();
                }
            }
            final int type = info.getConnType() == null ? 0 : info.getConnType().getIntValue();
            final List<String> uuids = uuidsOf(info);
            post(() -> {
                if (connectListener == null) {
                    return;
                }
                connectListener.onEveryConnectTimeStart(uuids.get(0), type);
                connectListener.onEveryConnectTimeResult(uuids.get(0), type, SUCCESS);
                for (String uuid : uuids) {
                    connectListener.onConnected(uuid);
                }
            });
        }
    }

    public synchronized void removeConnDevice(String uuid) {
        DeviceConnInfo info = connections.remove(uuid);
        if (info != null) {
            notifyDisconnected(uuidsOf(info));
        }
    }

    public synchronized void destroyAllConn(OnActionResultListener listener) {
        List<String> uuids = new ArrayList<>();
        for (DeviceConnInfo info : connections.values()) {
            uuids.addAll(uuidsOf(info));
        }
        connections.clear();
        notifyDisconnected(uuids);
        result(listener, SUCCESS);
    }

    /**
     * A new network: every connection is made again, and each device reports it is back.
     */
    public synchronized void switchNetwork() {
        List<DeviceConnInfo> infos = new ArrayList<>(connections.values());
        connections.clear();
        for (DeviceConnInfo info : infos) {
            notifyDisconnected(uuidsOf(info));
        }
        connecDorbevoDevice(infos);
    }

    /** Whether a device, or the hub it hangs on, is connected; the player stand-in asks this too. */
    public synchronized boolean isConnected(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        for (DeviceConnInfo info : connections.values()) {
            if (uuidsOf(info).contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    /** The player stand-in reports here when it starts or stops talking to a device. */
    public void setTalking(String uuid, boolean talking) {
        if (!TextUtils.isEmpty(uuid)) {
            device(uuid).talking = talking;
        }
    }

    /**
     * A battery device's charge runs down or is charged to percent: it reports its Wi-Fi signal and
     * its battery to the cloud, the battery in mV (2800 empty to 4300 full), as the app reads it.
     */
    public void setBattery(String uuid, int percent) {
        Device d = device(uuid);
        d.battery = percent;
        CloudServer.reportLevels(uuid, d.wifiLevel, 2800 + d.battery * 15);
    }

    private void notifyDisconnected(final List<String> uuids) {
        post(() -> {
            if (connectListener != null) {
                for (String uuid : uuids) {
                    connectListener.onDisconnected(uuid);
                }
            }
        });
    }

    private static List<String> uuidsOf(DeviceConnInfo info) {
        List<String> uuids = new ArrayList<>();
        uuids.add(info.getUuid());
        for (String sub : new String[]{info.getSub1UUID(), info.getSub2UUID(), info.getSub3UUID(), info.getSub4UUID()}) {
            if (!TextUtils.isEmpty(sub)) {
                uuids.add(sub);
            }
        }
        return uuids;
    }

    // ---- AP pairing: the phone is on the device's own hotspot ----

    /**
     * The device in AP mode takes the Wi-Fi settings when an account is given, and an ssid unless
     * it is a hub on its cable (isV2 false, as the hub scan passes it); it makes up its own device
     * id and answers with it, the id the pairing screen then asks the cloud about. Once online (on
     * its cable at once, on Wi-Fi when the password is that network's) it registers with the cloud
     * under the account's uid and leaves AP mode.
     */
    public void startAPHttpPair(APNetCfg cfg, boolean isV2, OnAPSendWiFiResultListener listener) {
        final int code;
        if (cfg == null || isV2 && TextUtils.isEmpty(cfg.ssid) || TextUtils.isEmpty(cfg.uid)) {
            code = ERROR_BAD_PARAM;
        } else {
            apNetCfg = cfg;
            if (apDeviceId == null) {
                apDeviceId = UUID.randomUUID().toString().replace("-", "");
            }
            code = SUCCESS;
        }
        final String deviceId = code == SUCCESS ? apDeviceId : null;
        post(() -> {
            if (listener != null) {
                listener.onResult(code, deviceId);
            }
        });
        if (code == SUCCESS && (!isV2 || cfg.psd != null && cfg.psd.equals(networks.get(cfg.ssid)))
                && CloudServer.registerHub(cfg.uid, deviceId, HUB_MODEL)) {
            apNetCfg = null;
            apDeviceId = null;
        }
    }

    /** A Wi-Fi network the devices can see, and its password. */
    public void addNetwork(String ssid, String password) {
        networks.put(ssid, password);
    }

    /**
     * The user holds a new sub-device's pairing button by its hub (the step the doorbell screens
     * ask for): the hub takes it in and reports it to the cloud under itself. Returns its id.
     */
    public String joinSubDevice(String hubUuid, String model) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        CloudServer.addSubDevice(hubUuid, uuid, model, model);
        return uuid;
    }

    public void getAPHttpPairStatus(boolean isV2, OnAPPairStatusResultListener listener) {
        final APPairStatus status = apNetCfg == null ? APPairStatus.WAITING_WIFI : APPairStatus.WIFI_RECEIVED;
        final String deviceId = apDeviceId;
        post(() -> {
            if (listener != null) {
                listener.onResult(SUCCESS, status, deviceId);
            }
        });
    }

    // ---- camera settings ----

    public void getCamAllSettingsV2(String deviceId, OnGetAllSettingsV2Listener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetAllSettingsV2(ERROR_NOT_CONNECTED, null));
            return;
        }
        Device d = device(deviceId);
        DevAllSettingsV2 settings = new DevAllSettingsV2();
        DevAllSettingsV2.CommSettings comm = new DevAllSettingsV2.CommSettings();
        comm.motTrack = d.motionTrack ? 1 : 0;
        comm.led = d.led ? 1 : 0;
        comm.audioRec = d.recordWithAudio ? 1 : 0;
        comm.flip = d.flip ? 1 : 0;
        comm.powerOnWithAudioPlay = d.powerOnAudioPlay ? 1 : 0;
        comm.icr = d.icr.getIntValue();
        comm.sleep = d.sleep ? 1 : 0;
        comm.motDetect = d.motionLevel.getIntValue();
        comm.audDetect = d.soundLevel.getIntValue();
        settings.commSettings = comm;
        settings.motionPlans = copy(d.motionPlans).toArray(new AlertPlanItem[0]);
        settings.soundPlans = copy(d.soundPlans).toArray(new AlertPlanItem[0]);
        post(() -> listener.onGetAllSettingsV2(SUCCESS, settings));
    }

    public void getSleep(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.sleep);
    }

    /** Sleep on or off; the camera tells the cloud its open status, as a real camera does. */
    public void setSleep(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> {
            d.sleep = on;
            CloudServer.reportOpenStatus(deviceId, on ? 0 : 1);
        });
    }

    public void getLED(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.led);
    }

    public void setLED(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.led = on);
    }

    public void getDetectCry(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.cryDetect);
    }

    public void setDetectCry(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.cryDetect = on);
    }

    public void getRecordWithAudio(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.recordWithAudio);
    }

    public void setRecordWithAudio(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.recordWithAudio = on);
    }

    /** The hub camera form of setRecordWithAudio; both set the same switch. */
    public void setCamRecordWithAudio(String deviceId, boolean on, OnActionResultListener listener) {
        setRecordWithAudio(deviceId, on, listener);
    }

    public void setMotionTrack(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.motionTrack = on);
    }

    public void setPowerOnAudioPlay(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.powerOnAudioPlay = on);
    }

    public void setRotateImg(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.flip = on);
    }

    public void camGetVidRotate(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.flip);
    }

    public void camSetVidRotate(String deviceId, boolean on, OnActionResultListener listener) {
        setRotateImg(deviceId, on, listener);
    }

    public void setIcr(String deviceId, ICRMode mode, OnActionResultListener listener) {
        if (mode == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> d.icr = mode);
    }

    public void getMTAreaInfo(String deviceId, OnGetMTAreaListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetAreaInfoResult(ERROR_NOT_CONNECTED, null));
            return;
        }
        MTAreaInfo info = copy(device(deviceId).areaInfo);
        post(() -> listener.onGetAreaInfoResult(SUCCESS, info));
    }

    public void setMTAreaInfo(String deviceId, MTAreaInfo info, OnActionResultListener listener) {
        if (info == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        MTAreaInfo stored = copy(info);
        set(deviceId, listener, d -> d.areaInfo = stored);
    }

    public void getMotionDetectLevel(String deviceId, OnMotionDetectLevelListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onMotionDetectInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        MotionDetectLevel level = device(deviceId).motionLevel;
        post(() -> listener.onMotionDetectInfo(SUCCESS, level));
    }

    public void setMotionDetectLevel(String deviceId, MotionDetectLevel level, OnActionResultListener listener) {
        if (level == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> d.motionLevel = level);
    }

    public void getSoundDetectLevel(String deviceId, OnSoundDetectLevelListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.OnSoundDetectLevelListener(ERROR_NOT_CONNECTED, null));
            return;
        }
        SoundDetectLevel level = device(deviceId).soundLevel;
        post(() -> listener.OnSoundDetectLevelListener(SUCCESS, level));
    }

    public void setSoundDetectLevel(String deviceId, SoundDetectLevel level, OnActionResultListener listener) {
        if (level == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> d.soundLevel = level);
    }

    public void getMotionAlertPlanV2(String deviceId, OnMotionDetectPlanListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onMotionDetectPlanInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        List<AlertPlanItem> plans = copy(device(deviceId).motionPlans);
        post(() -> listener.onMotionDetectPlanInfo(SUCCESS, plans));
    }

    public void setMotionAlertPlanV2(String deviceId, List<AlertPlanItem> plans, OnActionResultListener listener) {
        List<AlertPlanItem> stored = plans == null ? new ArrayList<>() : copy(plans);
        set(deviceId, listener, d -> d.motionPlans = stored);
    }

    public void getSoundAlertPlanV2(String deviceId, OnSoundDetectPlanListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onSoundDetectPlanInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        List<AlertPlanItem> plans = copy(device(deviceId).soundPlans);
        post(() -> listener.onSoundDetectPlanInfo(SUCCESS, plans));
    }

    public void setSoundAlertPlanV2(String deviceId, List<AlertPlanItem> plans, OnActionResultListener listener) {
        List<AlertPlanItem> stored = plans == null ? new ArrayList<>() : copy(plans);
        set(deviceId, listener, d -> d.soundPlans = stored);
    }

    public void getLoopRecord(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.loopRecord);
    }

    public void setLoopRecord(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> setLoopRecording(d, on));
    }

    public void getLightBrightness(String deviceId, OnGetLedBrightnessListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetLedBrightness(ERROR_NOT_CONNECTED, null));
            return;
        }
        LedBrightness light = copy(device(deviceId).light);
        post(() -> listener.onGetLedBrightness(SUCCESS, light));
    }

    public void setLightBrightness(String deviceId, LedBrightness light, OnActionResultListener listener) {
        if (light == null || light.getBrightness() < 0 || light.getBrightness() > 100) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        LedBrightness stored = copy(light);
        set(deviceId, listener, d -> d.light = stored);
    }

    /** Device time: the zone offset in minutes, the daylight-saving end and whether it is in force. */
    public void setTime(String deviceId, int minute, float endTime, int status, OnActionResultListener listener) {
        set(deviceId, listener, d -> {
            d.timeZone = minute;
            d.dstEnd = endTime;
            d.dstStatus = status;
        });
    }

    /** A camera's upgrade to version from the package at file (its url); its md5 is not given here. */
    public void upgrade(String deviceId, String model, String version, String file, OnActionResultListener listener) {
        install(deviceId, version, file, null, listener);
    }

    public void camUpgrade(String deviceId, String model, String version, String file, String md5, OnActionResultListener listener) {
        install(deviceId, version, file, md5, listener);
    }

    public void camUnbind(String deviceId, String nonce, OnActionResultListener listener) {
        forget(deviceId, listener);
    }

    // ---- doorbells and hub cameras ----

    public void camGetDoorbellInfoV2(String deviceId, OnGetDoorbellInfoListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        Device d = device(deviceId);
        DoorbellInfo info = new DoorbellInfo();
        info.pressKeyHaveAudio = d.doorbellPressAudio;
        info.ir = d.ir;
        info.pir = copy(d.pirState);
        info.pd = d.pd;
        post(() -> listener.onInfo(SUCCESS, info));
    }

    public void camGetDoorbellPressAudio(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.doorbellPressAudio);
    }

    public void camSetDoorbellPressAudio(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.doorbellPressAudio = on);
    }

    public void camSetIR(String deviceId, IRMode mode, OnActionResultListener listener) {
        if (mode == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> d.ir = mode);
    }

    public void camGetPDMode(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.pd);
    }

    public void camSetPDMode(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.pd = on);
    }

    public void camGetPDZone(String deviceId, OnGetZoneInfoListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetZoneResult(ERROR_NOT_CONNECTED, null));
            return;
        }
        ZoneRect[] zones = copy(device(deviceId).pdZones);
        post(() -> listener.onGetZoneResult(SUCCESS, zones));
    }

    public void camSetPDZone(String deviceId, ZoneRect[] zones, OnActionResultListener listener) {
        if (zones == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        ZoneRect[] stored = copy(zones);
        set(deviceId, listener, d -> d.pdZones = stored);
    }

    public void camGetPIRMode(String deviceId, OnGetPirStateListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetPirState(ERROR_NOT_CONNECTED, null));
            return;
        }
        PirState state = copy(device(deviceId).pirState);
        post(() -> listener.onGetPirState(SUCCESS, state));
    }

    public void camSetPIRMode(String deviceId, PirState state, OnActionResultListener listener) {
        if (state == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        PirState stored = copy(state);
        set(deviceId, listener, d -> d.pirState = stored);
    }

    public void camGetPIRPlan(String deviceId, OnGetPirPlanListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetPirPlan(ERROR_NOT_CONNECTED, null));
            return;
        }
        boolean[] plan = device(deviceId).pirPlan.clone();
        post(() -> listener.onGetPirPlan(SUCCESS, plan));
    }

    public void camSetPIRPlan(String deviceId, PirPlan plan, OnActionResultListener listener) {
        if (plan == null || plan.plan == null || plan.plan.length != 336) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        boolean[] stored = plan.plan.clone();
        set(deviceId, listener, d -> d.pirPlan = stored);
    }

    public void camGetPowerFreq(String deviceId, OnGetStateListener listener) {
        number(deviceId, listener, d -> d.powerFreq);
    }

    public void camSetPowerFreq(String deviceId, int freq, OnActionResultListener listener) {
        if (freq != 50 && freq != 60) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> d.powerFreq = freq);
    }

    public void camGetTamper(String deviceId, OnSwitchStateListener listener) {
        state(deviceId, listener, d -> d.tamper);
    }

    public void camSetTamper(String deviceId, boolean on, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.tamper = on);
    }

    public void camStartAlarm(String deviceId, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.alarmOn = true);
    }

    public void camStopAlarm(String deviceId, OnActionResultListener listener) {
        set(deviceId, listener, d -> d.alarmOn = false);
    }

    /** The siren of a camera: open 1 starts it with the given sound, 0 stops it. */
    public void setAlarmSound(String deviceId, AlarmSoundRequest request, OnActionResultListener listener) {
        if (request == null) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> {
            d.alarmSound = request;
            d.alarmOn = request.open == 1;
        });
    }

    public void getSpeakerInfo(String deviceId, OnGetSpeakerInfoListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onSpeakerInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        Device d = device(deviceId);
        SpeakerInfo info = new SpeakerInfo();
        info.alarmSoundOpen = d.alarmOn;
        info.talkSoundOpen = d.talking;
        post(() -> listener.onSpeakerInfo(SUCCESS, info));
    }

    /** Stores a recorded quick reply on the doorbell under its index; the doorbell tells the cloud. */
    public void camSendQuickReplyMsg(String deviceId, String audioPath, String name, int index, OnActionResultListener listener) {
        if (TextUtils.isEmpty(audioPath) || !new java.io.File(audioPath).isFile()) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> {
            d.quickReplies.put(index, name);
            CloudServer.reportQuickReply(deviceId, index, name);
        });
    }

    // ---- SD card ----

    public void getFormatInfo(String deviceId, OnDeviceFormatInfoListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onDeviceFormatInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        FormatInfo info = formatInfo(device(deviceId));
        post(() -> listener.onDeviceFormatInfo(SUCCESS, info));
    }

    public void formatSdCard(String deviceId, OnActionResultListener listener) {
        set(deviceId, listener, this::startFormat);
    }

    public void hubSDcardStatus(String puuid, OnGetFormatInfoListener listener) {
        if (!connected(puuid)) {
            post(() -> listener.onGetFormatInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        FormatInfo info = formatInfo(device(puuid));
        post(() -> listener.onGetFormatInfo(SUCCESS, info));
    }

    public void hubSDcardFmt(String puuid, OnActionResultListener listener) {
        formatSdCard(puuid, listener);
    }

    public void hubGetLoopRec(String puuid, OnSwitchStateListener listener) {
        getLoopRecord(puuid, listener);
    }

    public void hubSetLoopRec(String puuid, boolean on, OnActionResultListener listener) {
        setLoopRecord(puuid, on, listener);
    }

    /**
     * The recordings of the day that starts at dayStart (device time, seconds): loop recording
     * writes one file every five minutes while the device is connected, from the time the card was
     * last emptied.
     */
    public void getSDcardRecordList(String deviceId, int dayStart, OnGetSdcardRecordListener listener) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetSdcardRecordInfo(ERROR_NOT_CONNECTED, null));
            return;
        }
        RecordFragment[] fragments = records(device(deviceId), dayStart);
        post(() -> listener.onGetSdcardRecordInfo(SUCCESS, fragments));
    }

    /** The hub camera form of getSDcardRecordList. */
    public void camGetRecList(String deviceId, int dayStart, OnGetSdcardRecordListener listener) {
        getSDcardRecordList(deviceId, dayStart, listener);
    }

    // ---- hub ----

    public void hubGetRingtoneIndex(String puuid, OnGetStateListener listener) {
        number(puuid, listener, d -> d.ringtoneIndex);
    }

    public void hubSetRingtoneIndex(String puuid, int index, OnActionResultListener listener) {
        if (index < 0) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(puuid, listener, d -> d.ringtoneIndex = index);
    }

    public void hubGetRingtoneVolume(String puuid, OnGetStateListener listener) {
        number(puuid, listener, d -> d.ringtoneVolume);
    }

    public void hubSetRingtoneVolume(String puuid, int volume, OnActionResultListener listener) {
        if (volume < 0 || volume > 100) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(puuid, listener, d -> d.ringtoneVolume = volume);
    }

    /** The hub fetches a custom chime from url and keeps it when its md5 matches, telling the cloud how the download goes. */
    public void hubDownloadRingtone(String puuid, String md5, String url, OnActionResultListener listener) {
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(url)) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(puuid, listener, d -> {
            CloudServer.reportRingDownload(puuid, md5, RING_DOWNLOADING);
            worker.execute(() -> {
                byte[] tone = fetch(url);
                boolean kept = tone != null && md5.equalsIgnoreCase(PanelRoutes.md5(tone));
                if (kept) {
                    d.ringtoneMd5 = md5;
                }
                CloudServer.reportRingDownload(puuid, md5, kept ? RING_DOWNLOADED : RING_FAILED);
            });
        });
    }

    public void hubSetTime(String puuid, int zone, float dst, int valid, OnActionResultListener listener) {
        set(puuid, listener, d -> {
            d.timeZone = zone;
            d.dstEnd = dst;
            d.dstStatus = valid;
        });
    }

    public void hubUpgrade(String puuid, String model, String version, String file, String md5, OnActionResultListener listener) {
        install(puuid, version, file, md5, listener);
    }

    /** Factory reset: the hub and its sub devices lose their settings and drop the connection. */
    public void hubReset(String puuid, OnActionResultListener listener) {
        forget(puuid, listener);
    }

    public void hubUnbind(String puuid, String nonce, OnActionResultListener listener) {
        forget(puuid, listener);
    }

    // ---- helpers ----

    private interface Read {
        boolean get(Device d);
    }

    private interface ReadInt {
        int get(Device d);
    }

    private interface Write {
        void apply(Device d);
    }

    private boolean connected(String deviceId) {
        return isConnected(deviceId);
    }

    private synchronized Device device(String uuid) {
        Device d = devices.get(uuid);
        if (d == null) {
            d = new Device();
            devices.put(uuid, d);
        }
        return d;
    }

    private void state(String deviceId, OnSwitchStateListener listener, Read read) {
        if (!connected(deviceId)) {
            post(() -> listener.onStateInfo(ERROR_NOT_CONNECTED, false));
            return;
        }
        boolean on = read.get(device(deviceId));
        post(() -> listener.onStateInfo(SUCCESS, on));
    }

    private void number(String deviceId, OnGetStateListener listener, ReadInt read) {
        if (!connected(deviceId)) {
            post(() -> listener.onGetStateResult(ERROR_NOT_CONNECTED, 0));
            return;
        }
        int value = read.get(device(deviceId));
        post(() -> listener.onGetStateResult(SUCCESS, value));
    }

    private void set(String deviceId, OnActionResultListener listener, Write write) {
        if (!connected(deviceId)) {
            result(listener, ERROR_NOT_CONNECTED);
            return;
        }
        write.apply(device(deviceId));
        result(listener, SUCCESS);
    }

    /** Drops a device (and a hub's sub devices) with all their settings and its connection. */
    private synchronized void forget(String deviceId, OnActionResultListener listener) {
        if (!connected(deviceId)) {
            result(listener, ERROR_NOT_CONNECTED);
            return;
        }
        DeviceConnInfo info = connections.remove(deviceId);
        List<String> uuids = info == null ? Arrays.asList(deviceId) : uuidsOf(info);
        for (String uuid : uuids) {
            devices.remove(uuid);
        }
        result(listener, SUCCESS);
        if (info != null) {
            notifyDisconnected(uuids);
        }
    }

    private void result(OnActionResultListener listener, int code) {
        if (listener != null) {
            post(() -> listener.onResult(code));
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The device downloads the package, checks it against md5 when one is given, installs version
     * and restarts; it tells the cloud each step, and the version it runs once installed, then is idle.
     */
    private void install(String deviceId, String version, String file, String md5, OnActionResultListener listener) {
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(file)) {
            result(listener, ERROR_BAD_PARAM);
            return;
        }
        set(deviceId, listener, d -> {
            CloudServer.reportUpgrade(deviceId, UPGRADE_DOWNLOADING, null);
            worker.execute(() -> {
                byte[] pkg = fetch(file);
                pause(UPGRADE_STEP_MILLIS);
                if (pkg == null || md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(PanelRoutes.md5(pkg))) {
                    CloudServer.reportUpgrade(deviceId, UPGRADE_FAILED, null);
                    return;
                }
                CloudServer.reportUpgrade(deviceId, UPGRADE_DOWNLOADED, null);
                pause(UPGRADE_STEP_MILLIS);
                CloudServer.reportUpgrade(deviceId, UPGRADE_INSTALLING, null);
                pause(UPGRADE_STEP_MILLIS);
                CloudServer.reportUpgrade(deviceId, UPGRADE_INSTALLED, version);
                pause(RESTART_MILLIS);
                CloudServer.reportUpgrade(deviceId, UPGRADE_RUNNING, null);
                pause(RESTART_MILLIS);
                CloudServer.reportUpgrade(deviceId, UPGRADE_IDLE, null);
            });
        });
    }

    /** The file at url as the device downloads it, or null when it can't be had. */
    private static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void setLoopRecording(Device d, boolean on) {
        if (on && d.recordingSince == 0) {
            d.recordingSince = System.currentTimeMillis();
        } else if (!on && d.recordingSince != 0) {
            d.recordedSeconds += (System.currentTimeMillis() - d.recordingSince) / 1000;
            d.recordingSince = 0;
        }
        d.loopRecord = on;
    }

    private void startFormat(Device d) {
        d.formatting = true;
        d.formatStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(() -> {
            d.formatting = false;
            d.recordedSeconds = 0;
            d.recordingSince = d.loopRecord ? System.currentTimeMillis() : 0;
        }, FORMAT_MILLIS);
    }

    private FormatInfo formatInfo(Device d) {
        FormatInfo info = new FormatInfo();
        info.setTotal(SD_TOTAL_MB);
        if (d.formatting) {
            long elapsed = SystemClock.uptimeMillis() - d.formatStartedAt;
            info.setFormatStatus(1);
            info.setProgress((int) Math.min(99, elapsed * 100 / FORMAT_MILLIS));
            info.setFree(SD_TOTAL_MB - SD_RESERVED_MB);
            return info;
        }
        long seconds = d.recordedSeconds;
        if (d.recordingSince != 0) {
            seconds += (System.currentTimeMillis() - d.recordingSince) / 1000;
        }
        int used = SD_RESERVED_MB + (int) Math.min(SD_TOTAL_MB - SD_RESERVED_MB, seconds / 4);
        info.setFormatStatus(0);
        info.setProgress(100);
        info.setFree(SD_TOTAL_MB - used);
        return info;
    }

    private RecordFragment[] records(Device d, int dayStart) {
        List<RecordFragment> list = new ArrayList<>();
        if (!d.formatting && d.recordingSince != 0) {
            long from = Math.max(d.recordingSince / 1000, dayStart);
            long to = Math.min(System.currentTimeMillis() / 1000, (long) dayStart + 24 * 3600);
            for (long start = from; start < to; start += RECORD_FILE_SECONDS) {
                RecordFragment fragment = new RecordFragment();
                fragment.setStart((int) start);
                fragment.setLen((int) Math.min(RECORD_FILE_SECONDS, to - start));
                list.add(fragment);
            }
        }
        return list.toArray(new RecordFragment[0]);
    }

    /** A camera keeps three schedules of seven days (21 items); from the factory each spans the day and is off. */
    private static List<AlertPlanItem> defaultPlans() {
        List<AlertPlanItem> plans = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            AlertPlanItem item = new AlertPlanItem();
            item.setEndTime(1439);
            plans.add(item);
        }
        return plans;
    }

    private static MTAreaInfo defaultAreaInfo() {
        MTAreaInfo info = new MTAreaInfo();
        info.horMaxSteps = 32;
        info.verMaxSteps = 24;
        info.areaRects = new AreaRect[]{new AreaRect()};
        return info;
    }

    private static PirState defaultPirState() {
        PirState state = new PirState();
        state.enable = true;
        state.sensitivityLevel = SensitivityLevel.SENSITIVITY_LEVEL_MIDDLE;
        state.duration = 10;
        return state;
    }

    private static boolean[] defaultPirPlan() {
        boolean[] plan = new boolean[336];
        Arrays.fill(plan, true);
        return plan;
    }

    private static LedBrightness defaultLight() {
        LedBrightness light = new LedBrightness();
        light.setStatus(0);
        light.setMode(0);
        light.setBrightness(50);
        return light;
    }

    private static List<AlertPlanItem> copy(List<AlertPlanItem> plans) {
        List<AlertPlanItem> c = new ArrayList<>();
        for (AlertPlanItem plan : plans) {
            AlertPlanItem item = new AlertPlanItem();
            if (plan != null) {
                item.setStartTime(plan.getStartTime());
                item.setEndTime(plan.getEndTime());
                item.setStatus(plan.getStatus());
            }
            c.add(item);
        }
        return c;
    }

    private static MTAreaInfo copy(MTAreaInfo info) {
        MTAreaInfo c = new MTAreaInfo();
        c.state = info.state;
        c.horMaxSteps = info.horMaxSteps;
        c.verMaxSteps = info.verMaxSteps;
        if (info.areaRects != null) {
            c.areaRects = new AreaRect[info.areaRects.length];
            for (int i = 0; i < info.areaRects.length; i++) {
                AreaRect r = info.areaRects[i];
                if (r != null) {
                    c.areaRects[i] = new AreaRect();
                    c.areaRects[i].ltX = r.ltX;
                    c.areaRects[i].ltY = r.ltY;
                    c.areaRects[i].rbX = r.rbX;
                    c.areaRects[i].rbY = r.rbY;
                }
            }
        }
        return c;
    }

    private static ZoneRect[] copy(ZoneRect[] zones) {
        ZoneRect[] c = new ZoneRect[zones.length];
        for (int i = 0; i < zones.length; i++) {
            if (zones[i] != null) {
                c[i] = new ZoneRect();
                c[i].left = zones[i].left;
                c[i].top = zones[i].top;
                c[i].right = zones[i].right;
                c[i].bottom = zones[i].bottom;
            }
        }
        return c;
    }

    private static PirState copy(PirState state) {
        PirState c = new PirState();
        c.enable = state.enable;
        c.sensitivityLevel = state.sensitivityLevel;
        c.duration = state.duration;
        return c;
    }

    private static LedBrightness copy(LedBrightness light) {
        LedBrightness c = new LedBrightness();
        c.setStatus(light.getStatus());
        c.setMode(light.getMode());
        c.setBrightness(light.getBrightness());
        return c;
    }
}
