package com.dorbevo.home.bean.camera;

import android.text.TextUtils;

/**
 * Device models, each with the model text ("type") the cloud and the devices report.
 */
public enum IpcType {
    IPC_720("IPC007E_A3J2R1"),
    IPC_1080("IPC007-1080P", "IPC007A-1080P", "IPC007B-1080P", "IPC007C-1080P", "IPC007-1080P_TEST"),
    IPC_007D("IPC007D"),
    IPC_007DF("IPC007DF_A3J2R1"),
    IPC_007GK("IPC007GK_A5J5R1"),
    IPC007D_CN("IPC007G_A5J5R1"),
    IPC_100("IPC100", "IPC100A", "IPC100B"),
    IPC_100C("IPC100C"),
    IPC_100D("IPC100D"),
    IPC_100E("IPC100_A5J5R2"),
    IPC_100G("IPC100D_A3J5R2"),
    IPC_100H("IPC100D_A4J5R2"),
    IPC_200("IPC200A"),
    IPC300_CAM("IPC300-CAM"),
    IPC300_CAM_V2("IPC300-CAM_V2"),
    IPC300B("IPC300B"),
    IPC300_HUB("IPC300-HUB"),
    IPC500_CAM("IPC500-CAM"),
    IPC500A("IPC500A"),
    IPC500_HUB("IPC500-HUB"),
    IPC_PLUG("PLUG"),
    IPC_POWER_STRIP("POWER_STRIP"),
    IPC_LAMP("LAMP"),
    IPC_UNKNOWN("UNKNOWN");

    private final String type;
    private final String[] otherTypes;

    IpcType(String type, String... otherTypes) {
        this.type = type;
        this.otherTypes = otherTypes;
    }

    public String getType() {
        return type;
    }

    /**
     * The model whose type (or another type of the same model) is type, ignoring case;
     * IPC_UNKNOWN for null, empty or unknown text.
     */
    public static IpcType getIpcType(String type) {
        if (TextUtils.isEmpty(type)) {
            return IPC_UNKNOWN;
        }
        for (IpcType ipcType : values()) {
            if (ipcType.type.equalsIgnoreCase(type)) {
                return ipcType;
            }
            for (String otherType : ipcType.otherTypes) {
                if (otherType.equalsIgnoreCase(type)) {
                    return ipcType;
                }
            }
        }
        return IPC_UNKNOWN;
    }
}
