/*
 * Sorts Tuya devices into the app's plug, outlet, power strip, lamp and feeder kinds, and reads
 * and writes their data points for the screens that show them. A kind is found by matching the
 * product id against fixed lists; the DeviceBean overloads also accept a match on the category
 * code. Data point ids live in string constants, and many getters return them. Values come out of
 * a device's dps map through four static readers (string, has, number, on). The raw timer points
 * go through the Base64-and-hex pair decode and encode, which ScheduleHelper also uses for its
 * writes. A single shared instance, obtained from getInstance, also holds the device currently
 * shown.
 */
package com.dorbevo.home.common.helper.tuya.device;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorbevo.home.R;
import com.dorbevo.home.bean.tuya.PowerStripName;
import com.dorbevo.home.bean.tuya.PowerStripScheduleBean;
import com.dorbevo.home.bean.tuya.Schedule;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data points of the Tuya plugs, power strips and lamps: their ids, how their values read and
 * how they are written, and which product a device is.
 */
public class PowerStripHelper {
    /**
     * Volatile so that a thread which sees a non-null reference in the unlocked first check also
     * sees a fully built helper.
     */
    private static volatile PowerStripHelper instance = null;

    public static PowerStripHelper getInstance() {
        if (instance == null) {
            synchronized (PowerStripHelper.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the first to get the lock builds the helper.
                if (instance == null) {
                    instance = new PowerStripHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Matched exactly against the product ids of DeviceBean and GroupBean; a device missing from
     * these lists can still match through its category code in isProduct.
     */
    static final List<String> PLUG_PRODUCTS = Arrays.asList("3yhfkdoo1lvvmyti", "aayoytmh7pmwg9pa", "5qkmo8rawimwnxgw");
    static final List<String> OUTLET_PRODUCTS = Arrays.asList("eimdzrehi6a6vixn");
    static final List<String> POWER_STRIP_PRODUCTS = Arrays.asList("ay2ung983p4qiz6j");
    static final List<String> LAMP_PRODUCTS = Arrays.asList("lqo71fvxmaugesup", "nemuy4tutawgngbl", "8e0ahuuexxoabtpl");
    static final List<String> FEEDER_PRODUCTS = Arrays.asList("9eo0qllaxz3tyaoa");

    // Data points of the plugs and power strips.
    static final String SWITCH_1 = "1", SWITCH_2 = "2", SWITCH_3 = "3", SWITCH_4 = "4", SWITCH_USB1 = "7";
    /**
     * Each countdown point sits in the same position as a switch above (switch 1 with 9, through
     * USB with 15); its value is read as a number, and anything above zero counts as running.
     */
    static final String COUNTDOWN_1 = "9", COUNTDOWN_2 = "10", COUNTDOWN_3 = "11", COUNTDOWN_4 = "12", COUNTDOWN_USB1 = "15";
    static final String RELAY_STATUS = "38", CHILD_LOCK = "41", CYCLE_TIME = "42", RANDOM_TIME = "43";
    // Data points of the lamps.
    static final String LAMP_SWITCH = "20", WORK_MODE = "21", BRIGHT = "22", TEMPERATURE = "23", COLOUR = "24",
            SCENE = "25", LAMP_COUNTDOWN = "26", SLEEP = "31", WAKE_UP = "32";

    /**
     * The device the current screen shows, shared by every caller because the helper is a single
     * instance; it is null until a setter is called.
     */
    private DeviceBean deviceBean;

    // region the device shown now

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /**
     * Does the same as setDeviceBean, as does updateDeviceBean below; each replaces the stored
     * reference.
     */
    public void updateDevice(DeviceBean deviceBean) {
        setDeviceBean(deviceBean);
    }

    public void updateDeviceBean(DeviceBean deviceBean) {
        setDeviceBean(deviceBean);
    }

    /**
     * Null when no device has been set, so a caller using the id as a key has to check it first.
     */
    public String getCurrentDeviceId() {
        return deviceBean == null ? null : deviceBean.getDevId();
    }

    // endregion

    // region products

    private static boolean isProduct(String productId, List<String> products) {
        // An exact, case-sensitive match; a null id never matches, so the product-id checks give
        // false for a device with no id.
        return productId != null && products.contains(productId);
    }

    private static boolean isProduct(DeviceBean device, List<String> products, String category) {
        // A device matches when its product id is listed or its category equals the given code, so
        // another maker's device is still recognised by category alone; the code is the receiver
        // of equals, so a null category simply fails.
        return device != null && (isProduct(device.getProductId(), products) || category.equals(device.getCategory()));
    }

    public boolean isPlug(String productId) { return isProduct(productId, PLUG_PRODUCTS); }
    public boolean isOutlet(String productId) { return isProduct(productId, OUTLET_PRODUCTS); }
    public boolean isPowerStrip(String productId) { return isProduct(productId, POWER_STRIP_PRODUCTS); }
    public boolean isLamp(String productId) { return isProduct(productId, LAMP_PRODUCTS); }
    public boolean isFeeder(String productId) { return isProduct(productId, FEEDER_PRODUCTS); }
    /**
     * Always false: there is no product list for air purifiers, and the DeviceBean overload
     * recognises them by category only.
     */
    public boolean isAirPurifier(String productId) { return false; }
    public boolean isPlugProduct(String productId) { return isPlug(productId) || isOutlet(productId); }
    public boolean isPowerStripProduct(String productId) { return isPowerStrip(productId); }
    public boolean isLampProduct(String productId) { return isLamp(productId); }
    /** Products whose settings are only their name and sharing. */
    public boolean isSimpleSettingsProduct(String productId) { return !isFeeder(productId); }

    /**
     * The DeviceBean overloads add the category fallback that the product-id overloads above lack,
     * so the two can disagree for a device whose id is not listed.
     */
    public boolean isPlug(DeviceBean device) { return isProduct(device, PLUG_PRODUCTS, "cz"); }
    public boolean isOutlet(DeviceBean device) { return isProduct(device, OUTLET_PRODUCTS, "kg"); }
    public boolean isPowerStrip(DeviceBean device) { return isProduct(device, POWER_STRIP_PRODUCTS, "pc"); }
    public boolean isLamp(DeviceBean device) { return isProduct(device, LAMP_PRODUCTS, "dj"); }
    public boolean isFeeder(DeviceBean device) { return isProduct(device, FEEDER_PRODUCTS, "cwwsq"); }
    /**
     * An empty list leaves the category code as the only test; isSwitchType and isCurtainType do
     * the same, and isSwitchType shares the code of isOutlet, so every outlet found by category is
     * also a switch type.
     */
    public boolean isAirPurifier(DeviceBean device) { return isProduct(device, new ArrayList<String>(), "kj"); }
    public boolean isPetFeeder(DeviceBean device) { return isFeeder(device); }
    public boolean isPlugDevice(DeviceBean device) { return isPlug(device); }
    public boolean isOutletDevice(DeviceBean device) { return isOutlet(device); }
    public boolean isPowerStripDevice(DeviceBean device) { return isPowerStrip(device); }
    public boolean isLampDevice(DeviceBean device) { return isLamp(device); }
    public boolean isLightDevice(DeviceBean device) { return isLamp(device); }
    public boolean isPetFeederDevice(DeviceBean device) { return isFeeder(device); }
    public boolean isAirPurifierDevice(DeviceBean device) { return isAirPurifier(device); }
    /** Plugs and outlets: one switch. */
    public boolean isPowerDevice(DeviceBean device) { return isPlug(device) || isOutlet(device); }
    /**
     * True whenever the dps map holds the switch 1 key, whatever the product and whatever the
     * value stored under it.
     */
    public boolean isSwitchDpDevice(DeviceBean device) { return device != null && device.getDps().containsKey(SWITCH_1); }
    public boolean isDimmerDevice(DeviceBean device) { return isLamp(device); }
    public boolean isPlugType(DeviceBean device) { return isPlug(device) || isOutlet(device); }
    public boolean isSwitchType(DeviceBean device) { return isProduct(device, new ArrayList<String>(), "kg"); }
    public boolean isCurtainType(DeviceBean device) { return isProduct(device, new ArrayList<String>(), "cl"); }
    /** Devices without a screen of their own here (outlets too): the Tuya panel shows them. */
    public boolean supportsPanel(DeviceBean device) {
        return device != null && !isPlug(device) && !isPowerStrip(device) && !isLamp(device);
    }
    public boolean supportsPanelByCategory(DeviceBean device) { return supportsPanel(device); }
    public boolean supportsPanelByProduct(DeviceBean device) { return supportsPanel(device); }
    public boolean isPanelDevice(DeviceBean device) { return supportsPanel(device); }
    public boolean isPanelDeviceType(DeviceBean device) { return supportsPanel(device); }
    public boolean isPanelDeviceModel(DeviceBean device) { return supportsPanel(device); }
    /**
     * The app's own plug, strip and lamp products update from their settings screen; other makers' devices
     * (known here by their category only) through the SDK's page.
     */
    public boolean isDirectOtaSupported(DeviceBean device) {
        // Goes by product id alone, unlike supportsPanel, so a device matched only by category is
        // left to the SDK's page; outlets are counted through isPlugProduct.
        return device != null && (isPlugProduct(device.getProductId()) || isPowerStrip(device.getProductId())
                || isLamp(device.getProductId()));
    }
    public boolean supportsDirectOta(DeviceBean device) { return isDirectOtaSupported(device); }
    public boolean isCommonSettingDevice(DeviceBean device) {
        // A device that counts as a plug is excluded first, even if its id or category would also
        // match one of the other three.
        return device != null && !isPlug(device) && (isPowerStrip(device) || isLamp(device) || isOutlet(device));
    }
    /**
     * A null device counts as unsupported; otherwise only the presence of the key decides,
     * whatever its value.
     */
    public boolean isChildLockUnsupported(DeviceBean device) { return device == null || !device.getDps().containsKey(CHILD_LOCK); }

    /** The kind of a device just paired, by its product id (what the naming screen is handed). */
    public boolean isPlugType(String productId) { return isPlugProduct(productId); }
    public boolean isPowerStripType(String productId) { return isPowerStrip(productId); }
    public boolean isLampType(String productId) { return isLamp(productId); }
    public boolean isPetFeederType(String productId) { return isFeeder(productId); }
    public boolean isAirPurifierType(String productId) { return isAirPurifier(productId); }

    /**
     * Groups are checked by product id only, with no category fallback.
     */
    public boolean isLampGroup(GroupBean group) { return group != null && isLamp(group.getProductId()); }

    // endregion

    // region data point ids

    /** The lamp's switch: the lamp pages and lamp schedules send it. */
    public String getSwitchDpId() { return LAMP_SWITCH; }
    /**
     * Unlike getSwitchDpId above, this returns the first socket's switch, not the lamp switch; the
     * two similar names lead to different points.
     */
    public String getSwitchDp() { return SWITCH_1; }
    public String getSwitchKey() { return LAMP_SWITCH; }
    /** The widget's lamp and lamp-group cells switch this point. */
    public String getPowerStripDpId() { return LAMP_SWITCH; }
    /**
     * Returns socket 1, whereas getPowerStripDpId above returns the lamp switch despite its name.
     */
    public String getPowerStripSwitchDpId() { return SWITCH_1; }
    /** Every socket's switch (USB too): a strip's list row switches them all. */
    public List<String> getPowerStripSwitchDps() { return Arrays.asList(SWITCH_1, SWITCH_2, SWITCH_3, SWITCH_4, SWITCH_USB1); }
    public String getSwitch1DpId() { return SWITCH_1; }
    public String getSwitch2DpId() { return SWITCH_2; }
    public String getSwitch3DpId() { return SWITCH_3; }
    public String getSwitch4DpId() { return SWITCH_4; }
    public String getSwitch5DpId() { return SWITCH_USB1; }
    public String getFirstSwitchDpId() { return SWITCH_1; }
    public String getSecondSwitchDpId() { return SWITCH_2; }
    public String getThirdSwitchDpId() { return SWITCH_3; }
    public String getFourthSwitchDpId() { return SWITCH_4; }
    public String getFifthSwitchDpId() { return SWITCH_USB1; }
    public String getSwitch1Dp() { return SWITCH_1; }
    public String getSwitch2Dp() { return SWITCH_2; }
    public String getSwitch3Dp() { return SWITCH_3; }
    public String getSwitch4Dp() { return SWITCH_4; }
    public String getSwitchUsb1Dp() { return SWITCH_USB1; }
    public String getPlug1DpId() { return SWITCH_1; }
    public String getPlug2DpId() { return SWITCH_2; }
    public String getPlug3DpId() { return SWITCH_3; }
    public String getPlug4DpId() { return SWITCH_4; }
    public String getUsbDpId() { return SWITCH_USB1; }
    /**
     * These are the data point codes as they appear in the cloud list that parseDpList reads; the
     * USB socket's code is switch_usb1.
     */
    public String getPlug1Code() { return "switch_1"; }
    public String getPlug2Code() { return "switch_2"; }
    public String getPlug3Code() { return "switch_3"; }
    public String getPlug4Code() { return "switch_4"; }
    public String getUsbCode() { return "switch_usb1"; }
    public String getCountdown1Dp() { return COUNTDOWN_1; }
    public String getCountdown2Dp() { return COUNTDOWN_2; }
    public String getCountdown3Dp() { return COUNTDOWN_3; }
    public String getCountdown4Dp() { return COUNTDOWN_4; }
    public String getCountdownUsb1Dp() { return COUNTDOWN_USB1; }
    public String getCycleTimeDpId() { return CYCLE_TIME; }
    public String getRandomTimeDpId() { return RANDOM_TIME; }
    public String getCycleScheduleDpId() { return CYCLE_TIME; }
    public String getRandomScheduleDpId() { return RANDOM_TIME; }
    /** The cycle timers, 20 hex digits each. */
    public String getTimerDp() { return CYCLE_TIME; }
    public String getPlugTimerDpId() { return CYCLE_TIME; }
    /** The random timers, 12 hex digits each. */
    public String getScheduleDp() { return RANDOM_TIME; }
    public String getTimerDpId() { return RANDOM_TIME; }
    public String getLampSwitchDpId() { return LAMP_SWITCH; }
    public String getWorkModeDpId() { return WORK_MODE; }
    public String getBrightnessDpId() { return BRIGHT; }
    public String getBrightnessDp() { return BRIGHT; }
    public String getBrightDpId() { return BRIGHT; }
    public String getTemperatureDpId() { return TEMPERATURE; }
    public String getTemperatureDp() { return TEMPERATURE; }
    public String getColourDpId() { return COLOUR; }
    public String getColourDataDpId() { return COLOUR; }
    public String getColourRgbDpId() { return COLOUR; }
    public String getSceneDpId() { return SCENE; }
    public String getThemeDpId() { return SCENE; }
    public String getWakeUpDpId() { return WAKE_UP; }
    public String getSleepDpId() { return SLEEP; }
    public String getWakeUpDpCode() { return WAKE_UP; }
    public String getSleepDpCode() { return SLEEP; }

    /** The timer task of one socket of a power strip. */
    public String getTimerTaskName(String deviceId, String dpId) { return deviceId + "_" + dpId; }
    /**
     * These two are aliases of getTimerTaskName: device "abc" with point "2" gives "abc_2".
     */
    public String getTaskCategory(String deviceId, String dpId) { return getTimerTaskName(deviceId, dpId); }
    public String getSubDeviceId(String deviceId, String dpId) { return getTimerTaskName(deviceId, dpId); }

    /**
     * The USB point gets "USB"; any other id is numbered by the id itself, so "3" gives "Socket
     * 3".
     */
    public String getDefaultPlugName(String dpId) {
        return SWITCH_USB1.equals(dpId) ? "USB" : "Socket " + dpId;
    }

    // endregion

    // region values

    static String string(Map dps, String dpId) {
        // String.valueOf turns Boolean and number values into text, so true reads "true" and 20
        // reads "20"; a missing key, a null value or a null map each give null.
        Object value = dps == null ? null : dps.get(dpId);
        return value == null ? null : String.valueOf(value);
    }

    static boolean has(Map dps, String dpId) {
        // An empty string counts as absent, the same as a missing key.
        return !TextUtils.isEmpty(string(dps, dpId));
    }

    static int number(Map dps, String dpId) {
        String value = string(dps, dpId);
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // The text is parsed as a double and then cast, so "12.7" gives 12 instead of failing;
            // missing, empty or non-numeric values give 0.
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean on(Map dps, String dpId) {
        // Only the exact text "true" counts: a Boolean true or the string "true" is on, while
        // "True", 1 or a missing value is off.
        return "true".equals(string(dps, dpId));
    }

    /** A raw data point's value: the hex digits sent as Base64 bytes. */
    static String encode(String hex) {
        if (hex == null) hex = "";
        // Two hex digits make one byte; an odd trailing digit is dropped, and a pair that is not
        // hex throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        // Example: "0101" gives the bytes 01 01 and the Base64 text "AQE="; null or empty input
        // gives an empty string.
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** The hex digits of a raw data point's value. */
    static String decode(String value) {
        if (TextUtils.isEmpty(value)) return "";
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            // Text that does not decode as Base64 is returned unchanged instead of being
            // converted.
            return value;
        }
        StringBuilder hex = new StringBuilder();
        // Masking with 0xff keeps bytes above 7f positive, so each byte prints as exactly two
        // lowercase digits; "AQE=" comes back as "0101", the inverse of encode.
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    /**
     * All four of these names call encode.
     */
    public String toDpValue(String hex) { return encode(hex); }
    public String encodeDpValue(String hex) { return encode(hex); }
    public String hexToDpValue(String hex) { return encode(hex); }
    public String buildDpValue(String hex) { return encode(hex); }

    public boolean isSwitchOn(Map dps, String dpId) { return on(dps, dpId); }
    public boolean isSwitchOn(Map dps) { return on(dps, SWITCH_1); }
    /**
     * On when either the lamp switch or the first socket switch reads true, so this one check
     * serves both lamps and plugs.
     */
    public boolean isDpOn(Map dps) { return on(dps, LAMP_SWITCH) || on(dps, SWITCH_1); }
    public boolean isLightOn(Map dps) { return on(dps, LAMP_SWITCH); }
    public boolean isLampOn(Map dps) { return on(dps, LAMP_SWITCH); }
    public boolean isBrightnessAdjustable(Map dps) { return has(dps, BRIGHT); }

    /** A lamp by its light, a power strip by any socket, a plug by its switch. */
    public boolean isDeviceOn(DeviceBean device) {
        if (device == null) return false;
        Map dps = device.getDps();
        // A lamp is judged only by its lamp switch and returns here, never reaching the socket
        // loop.
        if (isLamp(device)) return on(dps, LAMP_SWITCH);
        // Any other device is on if any of the five socket switches, USB included, is on; a point
        // the device lacks reads as off.
        for (String dpId : getPowerStripSwitchDps()) {
            if (on(dps, dpId)) return true;
        }
        return false;
    }

    public String getResetState(Map dps) {
        String state = string(dps, RELAY_STATUS);
        // Gives an empty string instead of null when the point is missing, so callers can compare
        // the result without a null check.
        return state == null ? "" : state;
    }

    public boolean hasResetState(Map dps) { return has(dps, RELAY_STATUS); }
    public boolean hasChildLock(Map dps) { return has(dps, CHILD_LOCK); }
    public boolean isChildLockOn(Map dps) { return on(dps, CHILD_LOCK); }
    public String getChildLockDpId() { return CHILD_LOCK; }

    public boolean hasCycleTime(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasCycleTimeDp(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasCycleSchedule(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasCycleTimer(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasTimerDps(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasPlugTimerDp(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasRandomTime(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasRandomTimeDp(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasRandomSchedule(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasSecondaryCycleTimer(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasScheduleDps(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasTimerDp(Map dps) { return has(dps, RANDOM_TIME); }
    /**
     * Both timer points hold raw values, so they are decoded from Base64 into hex before the
     * schedule parsers see them; a missing point gives an empty string.
     */
    public String getCycleTime(Map dps) { return decode(string(dps, CYCLE_TIME)); }
    public String getCycleTimeDp(Map dps) { return getCycleTime(dps); }
    public String getCycleScheduleHex(Map dps) { return getCycleTime(dps); }
    public String getCycleTimer(Map dps) { return getCycleTime(dps); }
    public String getTimerDpsValue(Map dps) { return getCycleTime(dps); }
    public String getPlugTimerDpValue(Map dps) { return getCycleTime(dps); }
    public String getRandomTime(Map dps) { return decode(string(dps, RANDOM_TIME)); }
    public String getRandomTimeDp(Map dps) { return getRandomTime(dps); }
    public String getRandomScheduleHex(Map dps) { return getRandomTime(dps); }
    public String getSecondaryCycleTimer(Map dps) { return getRandomTime(dps); }
    public String getScheduleDpsValue(Map dps) { return getRandomTime(dps); }
    public String getTimerDpValue(Map dps) { return getRandomTime(dps); }

    /**
     * A countdown above zero counts as running; the value is read with number, so missing or
     * non-numeric text counts as no countdown.
     */
    public boolean hasCountdown(Map dps) { return number(dps, COUNTDOWN_1) > 0; }
    public int getCountdown(Map dps) { return number(dps, COUNTDOWN_1); }
    public boolean hasCountDown1(Map dps) { return number(dps, COUNTDOWN_1) > 0; }
    public boolean hasCountDown2(Map dps) { return number(dps, COUNTDOWN_2) > 0; }
    public boolean hasCountDown3(Map dps) { return number(dps, COUNTDOWN_3) > 0; }
    public boolean hasCountDown4(Map dps) { return number(dps, COUNTDOWN_4) > 0; }
    public boolean hasCountDown5(Map dps) { return number(dps, COUNTDOWN_USB1) > 0; }
    public int getCountDown1(Map dps) { return number(dps, COUNTDOWN_1); }
    public int getCountDown2(Map dps) { return number(dps, COUNTDOWN_2); }
    public int getCountDown3(Map dps) { return number(dps, COUNTDOWN_3); }
    public int getCountDown4(Map dps) { return number(dps, COUNTDOWN_4); }
    public int getCountDown5(Map dps) { return number(dps, COUNTDOWN_USB1); }
    public boolean hasCountdown1Dp(Map dps) { return hasCountDown1(dps); }
    public boolean hasCountdown2Dp(Map dps) { return hasCountDown2(dps); }
    public boolean hasCountdown3Dp(Map dps) { return hasCountDown3(dps); }
    public boolean hasCountdown4Dp(Map dps) { return hasCountDown4(dps); }
    public boolean hasCountdown5Dp(Map dps) { return hasCountDown5(dps); }
    public int getCountdown1Dp(Map dps) { return getCountDown1(dps); }
    public int getCountdown2Dp(Map dps) { return getCountDown2(dps); }
    public int getCountdown3Dp(Map dps) { return getCountDown3(dps); }
    public int getCountdown4Dp(Map dps) { return getCountDown4(dps); }
    public int getCountdown5Dp(Map dps) { return getCountDown5(dps); }
    public boolean hasSwitch1CountDown(Map dps) { return hasCountDown1(dps); }
    public boolean hasSwitch2CountDown(Map dps) { return hasCountDown2(dps); }
    public boolean hasSwitch3CountDown(Map dps) { return hasCountDown3(dps); }
    public boolean hasSwitch4CountDown(Map dps) { return hasCountDown4(dps); }
    public boolean hasSwitch5CountDown(Map dps) { return hasCountDown5(dps); }
    public int getSwitch1CountDown(Map dps) { return getCountDown1(dps); }
    public int getSwitch2CountDown(Map dps) { return getCountDown2(dps); }
    public int getSwitch3CountDown(Map dps) { return getCountDown3(dps); }
    public int getSwitch4CountDown(Map dps) { return getCountDown4(dps); }
    public int getSwitch5CountDown(Map dps) { return getCountDown5(dps); }
    public boolean hasFirstSwitchCountdown(Map dps) { return hasCountDown1(dps); }
    public boolean hasSecondSwitchCountdown(Map dps) { return hasCountDown2(dps); }
    public boolean hasThirdSwitchCountdown(Map dps) { return hasCountDown3(dps); }
    public boolean hasFourthSwitchCountdown(Map dps) { return hasCountDown4(dps); }
    public boolean hasFifthSwitchCountdown(Map dps) { return hasCountDown5(dps); }
    public int getFirstSwitchCountdown(Map dps) { return getCountDown1(dps); }
    public int getSecondSwitchCountdown(Map dps) { return getCountDown2(dps); }
    public int getThirdSwitchCountdown(Map dps) { return getCountDown3(dps); }
    public int getFourthSwitchCountdown(Map dps) { return getCountDown4(dps); }
    public int getFifthSwitchCountdown(Map dps) { return getCountDown5(dps); }

    /** The on/off action byte of a power strip schedule: odd switches on. */
    public boolean parseOpenState(String actionHex) {
        // Parses the hex action byte and tests its low bit: "03" is 3, which is odd, so on; "02"
        // is off. Empty input counts as off, and text that is not hex throws
        // NumberFormatException.
        return !TextUtils.isEmpty(actionHex) && Integer.parseInt(actionHex, 16) % 2 == 1;
    }

    /**
     * The schedules of one socket: a schedule's first byte is twice the socket's index, plus one
     * when it switches on (switch_1 00/01 ... the fifth, USB, 08/09).
     */
    public List<String> filterByDpId(String dpId, List<String> items) {
        List<String> result = new ArrayList<>();
        // The socket index is the point's position in this list, from 0 for switch 1 to 4 for USB;
        // an id outside the list gives -1, which no schedule can match, so the result is empty.
        int channel = Arrays.asList(SWITCH_1, SWITCH_2, SWITCH_3, SWITCH_4, SWITCH_USB1).indexOf(dpId);
        // A null list gives an empty result rather than null.
        if (items == null) return result;
        for (String item : items) {
            // Halving the first byte drops the on/off bit: "05" gives 2 and lands under switch 3,
            // and "08" gives 4 under USB. Null or shorter items are skipped, and leading digits
            // that are not hex throw NumberFormatException.
            if (item != null && item.length() >= 2 && Integer.parseInt(item.substring(0, 2), 16) / 2 == channel) {
                result.add(item);
            }
        }
        return result;
    }

    public List<String> filterTasksByDp(String dpId, List<String> items) { return filterByDpId(dpId, items); }
    public List<String> filterSchedulesByDp(String dpId, List<String> items) { return filterByDpId(dpId, items); }
    public List<String> filterSchedulesByDpId(String dpId, List<String> items) { return filterByDpId(dpId, items); }
    public List<String> getSchedulesOfDp(String dpId, List<String> items) { return filterByDpId(dpId, items); }
    public List<String> getSchedulesForDp(String dpId, List<String> items) { return filterByDpId(dpId, items); }
    public List<String> filterPlugItems(String dpId, List<String> items) { return filterByDpId(dpId, items); }

    /** The sockets of a power strip from the cloud's list of data points {dpId, code, name, value}. */
    public List<PowerStripName> parseDpList(String json) {
        List<PowerStripName> names = new ArrayList<>();
        // If parsing yields no array, the loop guard stops at once and the result is an empty
        // list.
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject dp = array.getJSONObject(i);
            String code = dp.getString("code");
            // Only switch points become sockets; entries with another code, no code, or the light
            // switch code switch_led are skipped.
            if (code == null || !code.startsWith("switch_") || code.equals("switch_led")) continue;
            PowerStripName name = new PowerStripName(code, dp.getIntValue("dpId"));
            String dpName = dp.getString("name");
            // A blank name from the cloud falls back to the default name for the point id; a
            // missing dpId reads as 0 through getIntValue.
            name.setName(TextUtils.isEmpty(dpName) ? getDefaultPlugName(String.valueOf(dp.getIntValue("dpId"))) : dpName);
            names.add(name);
        }
        return names;
    }

    /** Timers as rows of the schedule lists. */
    public static List<PowerStripScheduleBean> toTimerItems(List<Timer> timers) {
        // Each timer becomes one row, in list order; a null list gives no rows.
        List<PowerStripScheduleBean> items = new ArrayList<>();
        if (timers != null) {
            for (Timer timer : timers) items.add(new PowerStripScheduleBean(timer));
        }
        return items;
    }

    public static List<PowerStripScheduleBean> convertTimerList(List<Timer> timers) {
        return toTimerItems(timers);
    }

    /** The cycle and random schedules first, then the timers. */
    public List<PowerStripScheduleBean> mergeSchedulesAndTimers(List<Schedule> schedules, List<Timer> timers) {
        // Schedules come first, each wrapped as a row, followed by the timers that toTimerItems
        // appends; either list may be null.
        List<PowerStripScheduleBean> items = new ArrayList<>();
        if (schedules != null) {
            for (Schedule schedule : schedules) items.add(new PowerStripScheduleBean(schedule));
        }
        items.addAll(toTimerItems(timers));
        return items;
    }

    // endregion

    // region lamps

    public String getWorkMode(Map dps) {
        String mode = string(dps, WORK_MODE);
        // Empty rather than null when the point is missing, so the equals check in isColourMode
        // simply fails.
        return mode == null ? "" : mode;
    }

    /**
     * Only the exact mode text "colour" counts; any other mode, or a missing one, gives false.
     */
    public boolean isColourMode(Map dps) { return "colour".equals(getWorkMode(dps)); }
    public String getSceneData(Map dps) { return string(dps, SCENE); }
    public String getColourData(Map dps) { return string(dps, COLOUR); }
    public String getColourValue(Map dps) { return string(dps, COLOUR); }
    public String getColourHexStr(Map dps) { return string(dps, COLOUR); }
    public int getTemperatureValue(Map dps) { return number(dps, TEMPERATURE); }
    public int getBrightValue(Map dps) { return number(dps, BRIGHT); }
    public String getWakeUpDpValue(Map dps) { return string(dps, WAKE_UP); }
    public String getSleepDpValue(Map dps) { return string(dps, SLEEP); }
    public String getWakeUpTimesValue(Map dps) { return getWakeUpDpValue(dps); }
    public String getSleepTimesValue(Map dps) { return getSleepDpValue(dps); }
    public boolean hasWakeUpSchedule(Map dps) { return has(dps, WAKE_UP); }
    public boolean hasSleepSchedule(Map dps) { return has(dps, SLEEP); }

    /** A colour as the lamp takes it: hue (0-360), saturation and value (0-1000), four hex digits each. */
    public String hsvToHex(float[] hsv) {
        // Hue is rounded and wrapped at 360, while saturation and value are scaled from 0-1 to
        // 0-1000. Example: {200, 0.5, 1} gives 00c8, 01f4 and 03e8, so "00c801f403e8"; a hue of
        // 359.6 rounds to 360 and wraps to 0000.
        return String.format(Locale.ENGLISH, "%04x%04x%04x", Math.round(hsv[0]) % 360,
                Math.round(hsv[1] * 1000), Math.round(hsv[2] * 1000));
    }

    public String hsvToColourData(float[] hsv) { return hsvToHex(hsv); }

    public float[] hexToHsv(String hex) {
        // Null or too-short data gives hue 0, saturation 0 and value 1, which is white at full
        // brightness; any digits past the twelfth are ignored.
        if (hex == null || hex.length() < 12) return new float[]{0f, 0f, 1f};
        // This is the inverse of hsvToHex: "00c801f403e8" reads back as {200, 0.5, 1}. Digits that
        // are not hex throw NumberFormatException.
        return new float[]{Integer.parseInt(hex.substring(0, 4), 16), Integer.parseInt(hex.substring(4, 8), 16) / 1000f,
                Integer.parseInt(hex.substring(8, 12), 16) / 1000f};
    }

    public float[] colourDataToHsv(String hex) { return hexToHsv(hex); }
    public float[] colourValueToHsv(String hex) { return hexToHsv(hex); }
    public float[] hsvToFloatArray(String hex) { return hexToHsv(hex); }

    public int hsvToColor(float[] hsv) { return Color.HSVToColor(hsv); }
    /**
     * The lamp's colour data is decoded first, so an empty or short value shows as white.
     */
    public int hsvToColor(String hex) { return Color.HSVToColor(hexToHsv(hex)); }
    public int colourValueToColor(String hex) { return hsvToColor(hex); }

    /** The colour at full saturation and brightness, for a saturation bar. */
    public int getSaturationColor(float[] hsv) { return Color.HSVToColor(new float[]{hsv[0], 1f, 1f}); }

    public String colorToHex(int color) {
        float[] hsv = new float[3];
        // The conversion goes through Android's HSV form, so Color.RED becomes {0, 1, 1} and then
        // "000003e803e8".
        Color.colorToHSV(color, hsv);
        return hsvToHex(hsv);
    }

    /** A scene's colour part: its speeds and mode, the colour, and no white. */
    public String formatColorValue(String color) {
        // The colour text goes to Color.parseColor, so it must be a form that method accepts, such
        // as "#ff0000", or it throws IllegalArgumentException. The result is 26 hex digits: six
        // fixed ones, twelve colour digits from colorToHex, then eight zeros.
        return "0e0d00" + colorToHex(Color.parseColor(color)) + "00000000";
    }

    public String getValueByColor(String color) { return formatColorValue(color); }
    public String getColorValue(String color) { return formatColorValue(color); }

    /**
     * Returns the same drawable whatever colour is passed.
     */
    public int getThemeIcon(String color) { return R.drawable.natural_theme_select_state; }
    public int getThemeIconRes(String color) { return getThemeIcon(color); }

    // endregion
}
