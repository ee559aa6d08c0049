/*
 * Maps device product code strings to product types and parses comma-separated lists of codes.
 * getProductType resolves one code by testing constants in a fixed branch order.
 * handleDeviceProductCodeArg calls it for each listed code, drops unknown codes, moves IPC to the
 * front and falls back to a single IPC entry. Some constants share a code, so the branch order
 * decides which constant that code resolves to.
 */
package com.dorbevo.home.bean.camera;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum ProductType {
    IPC("60000"),
    NVR("60001"),
    DVR("60002"),
    DV("60003"),
    DOORBELL("60004"),
    VISUAL_GARAGE_DOOR("60005"),
    NAS_DEVICE("60007"), // NAS Device
    AIR_CONDITION("60101"),
    TEMPERATURE_CONTROL("60102"),
    DOOR_MAGNET("60601"),
    BODY_SENSING("60602"),
    HUMIDITY_DETECTOR("60603"),
    SMOKE_DETECTOR("60604"),
    WATER_DETECTOR("60605"),
    LIGHT_DETECTOR("60606"),
    TEMPERATURE_DETECTOR("60607"),
    SMART_LIGHT("60608"),
    SMART_SOCKET("60609"),
    ON_OFF_CONTROL("60610"),
    SMART_CURTAIN("60612"),
    AIR_QUALITY_DETECTOR ("60614"),
    /**
     * Shares the code 60602 with BODY_SENSING. getProductType has no branch for BODY_SENSING, so
     * 60602 always resolves to HUMAN_BODY_SENSER.
     */
    HUMAN_BODY_SENSER ("60602"),
    SMART_SWITCH("60615"),
    FLOOR_LIGHT ("0000001"),
    SYLPH ("0000002"),
    HUB("60611"),
    SENSOR_BELL("60616"),
    SMART_PHOTO("60618"),
    SMART_LOCK("60619"),
    /**
     * Shares 60619 with SMART_LOCK. getProductType tests SMART_LOCK and has no branch for NAS_DEV,
     * so 60619 resolves to SMART_LOCK.
     */
    NAS_DEV("60619"),
    INFRARED_HUB("60620"),
    INFRARED_TV("60622"),
    INFRARED_ARICONDITION("60621"),
    INFRARED_STB("60623"),
    INFRARED_NETBOX("60624"),
    ;

    /**
     * Code string a device reports for this product type. getProductType matches input against it,
     * and getType exposes it.
     */
    private String type;

    ProductType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares the input against each constant's code in branch order, ignoring case, and returns
     * the first match. A null or unrecognized code such as "60613" returns null. The input is not
     * trimmed, so " 60000" also returns null.
     */
    public static ProductType getProductType(String productCode) {
        if (IPC.type.equalsIgnoreCase(productCode)) {
            return IPC;
        } else if (DVR.type.equalsIgnoreCase(productCode)) {
            return DVR;
        } else if (NVR.type.equalsIgnoreCase(productCode)) {
            return NVR;
        } else if (DV.type.equalsIgnoreCase(productCode)) {
            return DV;
        } else if (DOORBELL.type.equalsIgnoreCase(productCode)) {
            return DOORBELL;
        } else if (AIR_CONDITION.type.equalsIgnoreCase(productCode)) {
            return AIR_CONDITION;
        } else if (TEMPERATURE_CONTROL.type.equalsIgnoreCase(productCode)) {
            return TEMPERATURE_CONTROL;
        } else if (DOOR_MAGNET.type.equalsIgnoreCase(productCode)) {
            return DOOR_MAGNET;
        } else if (HUMIDITY_DETECTOR.type.equalsIgnoreCase(productCode)) {
            return HUMIDITY_DETECTOR;
        } else if (SMOKE_DETECTOR.type.equalsIgnoreCase(productCode)) {
            return SMOKE_DETECTOR;
        } else if (WATER_DETECTOR.type.equalsIgnoreCase(productCode)) {
            return WATER_DETECTOR;
        } else if (LIGHT_DETECTOR.type.equalsIgnoreCase(productCode)) {
            return LIGHT_DETECTOR;
        } else if (TEMPERATURE_DETECTOR.type.equalsIgnoreCase(productCode)) {
            return TEMPERATURE_DETECTOR;
        } else if (SMART_LIGHT.type.equalsIgnoreCase(productCode)) {
            return SMART_LIGHT;
        } else if (SMART_SOCKET.type.equalsIgnoreCase(productCode)) {
            return SMART_SOCKET;
        } else if (ON_OFF_CONTROL.type.equalsIgnoreCase(productCode)) {
            return ON_OFF_CONTROL;
        } else if (VISUAL_GARAGE_DOOR.type.equalsIgnoreCase(productCode)) {
            return VISUAL_GARAGE_DOOR;
        } else if (SMART_CURTAIN.type.equalsIgnoreCase(productCode)) {
            return SMART_CURTAIN;
        } else if (HUMAN_BODY_SENSER.type.equalsIgnoreCase(productCode)) {
            return HUMAN_BODY_SENSER;
        } else if (SMART_SWITCH.type.equalsIgnoreCase(productCode)) {
            return SMART_SWITCH;
        } else if (FLOOR_LIGHT.type.equalsIgnoreCase(productCode)) {
            return FLOOR_LIGHT;
        } else if (HUB.type.equalsIgnoreCase(productCode)) {
            return HUB;
        } else if (AIR_QUALITY_DETECTOR.type.equalsIgnoreCase(productCode)) {
            return AIR_QUALITY_DETECTOR;
        } else if (SYLPH.type.equalsIgnoreCase(productCode)) {
            return SYLPH;
        } else if (SENSOR_BELL.type.equalsIgnoreCase(productCode)) {
            return SENSOR_BELL;
        } else if (SMART_PHOTO.type.equalsIgnoreCase(productCode)) {
            return SMART_PHOTO;
        } else if (SMART_LOCK.type.equalsIgnoreCase(productCode)) {
            return SMART_LOCK;
        } else if (NAS_DEVICE.type.equalsIgnoreCase(productCode)) {// NAS Device
            return NAS_DEVICE;
        } else if (INFRARED_HUB.type.equalsIgnoreCase(productCode)) {
            return INFRARED_HUB;
        } else if (INFRARED_ARICONDITION.type.equalsIgnoreCase(productCode)) {
            return INFRARED_ARICONDITION;
        } else if (INFRARED_NETBOX.type.equalsIgnoreCase(productCode)) {
            return INFRARED_NETBOX;
        } else if (INFRARED_STB.type.equalsIgnoreCase(productCode)) {
            return INFRARED_STB;
        } else if (INFRARED_TV.type.equalsIgnoreCase(productCode)) {
            return INFRARED_TV;
        }
        return null;
    }

    /**
     * Builds the list of product types for a device from its comma-separated code string. A
     * recognized code is added once for each time it occurs, so "60000,60000" yields [IPC, IPC].
     * Unrecognized parts are dropped without any error.
     */
    public static List<ProductType> handleDeviceProductCodeArg(String productCode) {
        List<ProductType> productTypeList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(productCode)) {
                // Parts are not trimmed, so in "60000, 60611" the part " 60611" matches nothing
                // and only IPC is kept. Empty parts, as from ",,", are likewise ignored.
                String[] productCodeArg = productCode.split(",");
                for (String p : productCodeArg) {
                    ProductType productType = getProductType(p);
                    if (productType != null) {
                        productTypeList.add(productType);
                    }
                }
            }
            // IPC is ordered before every other type, so it precedes HUB and INFRARED_HUB. Every
            // other pair compares equal. For example, "60611,60000" gives [IPC, HUB].
            Collections.sort(productTypeList, new Comparator<ProductType>() {
                @Override
                public int compare(ProductType o1, ProductType o2) {
                    if (o1 == IPC && o2 != IPC) {
                        return -1;

                    } else if (o1 != IPC && o2 == IPC) {
                        return 1;
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
        // Null, empty or fully unrecognized input leaves the list empty, and it then becomes
        // [IPC], so the result always has at least one element.
        if (productTypeList.size() == 0) {
            productTypeList.add(ProductType.IPC);
        }
        return productTypeList;
    }
}
