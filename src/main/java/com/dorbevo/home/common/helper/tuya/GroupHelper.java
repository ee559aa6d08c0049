/*
 * Keeps one map from data-point code to id, filled by setSchema from a product schema, and answers
 * every id lookup from it. When a code is absent, the lookup falls back to a fixed lamp id.
 * Readers such as isSwitchOn or getBrightness first resolve an id that way and then read that key
 * from the dps map they are given. So setSchema should run for the group's product before they are
 * used; until then, or after an empty schema, every id is the fallback. The lamp and plug checks
 * and the colour conversions are passed to PowerStripHelper's instance.
 */
package com.dorbevo.home.common.helper.tuya;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The data points of a group of lamps or plugs: their ids come from the group's product schema
 * (a lamp's by default), their values are read as a single lamp's.
 */
public class GroupHelper {
    private static volatile GroupHelper instance = null;

    public static GroupHelper getInstance() {
        // The first null check skips the lock once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each building one, and volatile makes
        // the finished object visible to them.
        if (instance == null) {
            synchronized (GroupHelper.class) {
                if (instance == null) {
                    instance = new GroupHelper();
                }
            }
        }
        return instance;
    }

    /** Data-point ids by code. */
    private final Map<String, String> ids = new HashMap<>();

    /** Reads the ids of the data points from a product's schema: [{id, code, ...}]. */
    public void setSchema(String schema) {
        // Clearing first keeps ids from an earlier product from surviving, so a schema that lacks
        // a code makes that lookup fall back to the lamp default.
        ids.clear();
        JSONArray points = JSON.parseArray(schema);
        for (int i = 0; points != null && i < points.size(); i++) {
            JSONObject point = points.getJSONObject(i);
            // When two points share a code the later one's id wins, since put replaces the earlier
            // entry.
            ids.put(point.getString("code"), point.getString("id"));
        }
    }

    /**
     * A code the schema did not list gives the lamp id passed in by the caller, e.g. with an empty
     * map getBrightnessDp returns "22".
     */
    private String id(String code, String lampDefault) {
        String id = ids.get(code);
        return id == null ? lampDefault : id;
    }

    private PowerStripHelper lamp() {
        return PowerStripHelper.getInstance();
    }

    public boolean isLampGroup(GroupBean group) { return group != null && lamp().isLamp(group.getProductId()); }
    public boolean isPowerStripGroup(GroupBean group) { return group != null && lamp().isPowerStrip(group.getProductId()); }
    /**
     * Tests the key "1" in the group's own dps directly, not through the schema map.
     */
    public boolean isSwitchDpGroup(GroupBean group) { return group != null && group.getDps().containsKey("1"); }

    /** The data point a group's timers switch. */
    public String getGroupType() { return ids.containsKey("switch_1") ? ids.get("switch_1") : getSwitchDp(); }

    public String getSwitchDp() { return id("switch_led", "20"); }
    public String getSwitchDpCode() { return getSwitchDp(); }
    public String getWorkModeDpId() { return id("work_mode", "21"); }
    public String getWorkModeId() { return getWorkModeDpId(); }
    public String getBrightnessDp() { return id("bright_value_v2", "22"); }
    public String getTemperatureDp() { return id("temp_value_v2", "23"); }
    public String getColourDataDpCode() { return id("colour_data_v2", "24"); }
    public String getColorDpCode() { return getColourDataDpCode(); }
    public String getSceneDpId() { return id("scene_data_v2", "25"); }
    public String getScene_data_id() { return getSceneDpId(); }
    public String getSleepDpId() { return id("sleep_mode", "31"); }
    public String getWakeUpDpId() { return id("wakeup_mode", "32"); }
    public String getSleepDpCode() { return getSleepDpId(); }
    public String getWakeUpDpCode() { return getWakeUpDpId(); }

    /**
     * Any value type is turned into text with String.valueOf, so a Boolean true reads as "true"
     * and a number as its decimal text; a null map or missing key gives null.
     */
    private static String string(Map dps, String id) {
        Object value = dps == null ? null : dps.get(id);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Parses through double so a value such as "50.0" still gives 50; the cast truncates toward
     * zero, and a missing or non-numeric value gives 0 instead of throwing.
     */
    private static int number(Map dps, String id) {
        String value = string(dps, id);
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only text exactly equal to "true" counts as on; a missing key reads as off.
     */
    public boolean isSwitchOn(Map dps) { return "true".equals(string(dps, getSwitchDp())); }
    /**
     * An empty string, not null, stands for no work mode.
     */
    public String getWorkMode(Map dps) { String mode = string(dps, getWorkModeDpId()); return mode == null ? "" : mode; }
    public String getColorHex(Map dps) { return string(dps, getColourDataDpCode()); }
    public int getTemperature(Map dps) { return number(dps, getTemperatureDp()); }
    public int getBrightness(Map dps) { return number(dps, getBrightnessDp()); }
    public String getWakeUpDpValue(Map dps) { return string(dps, getWakeUpDpId()); }
    public String getSleepDpValue(Map dps) { return string(dps, getSleepDpId()); }
    public String getWakeUpTimesValue(Map dps) { return getWakeUpDpValue(dps); }
    public String getSleepTimesValue(Map dps) { return getSleepDpValue(dps); }
    /**
     * A schedule exists when its data point holds non-empty text; TextUtils.isEmpty treats null
     * and "" alike.
     */
    public boolean hasWakeUpSchedule(Map dps) { return !TextUtils.isEmpty(string(dps, getWakeUpDpId())); }
    public boolean hasSleepSchedule(Map dps) { return !TextUtils.isEmpty(string(dps, getSleepDpId())); }

    public String convertHsvToHex(float[] hsv) { return lamp().hsvToHex(hsv); }
    public float[] convertHexToHsv(String hex) { return lamp().hexToHsv(hex); }
    public String convertColorToHex(int color) { return lamp().colorToHex(color); }
    public int getSaturationColor(float[] hsv) { return lamp().getSaturationColor(hsv); }
    /**
     * Makes the same call as getSaturationColor.
     */
    public int getThemeColorSaturation(float[] hsv) { return lamp().getSaturationColor(hsv); }
    public String formatSceneColor(String color) { return lamp().formatColorValue(color); }
}
