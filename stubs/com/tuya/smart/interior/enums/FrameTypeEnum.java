// Stand-in for the Tuya SDK (not served here): the kinds of local-network frames sent to a device.
package com.tuya.smart.interior.enums;

public enum FrameTypeEnum {
    FRM_LAN_EXT_STREAM(0x40);

    public final int type;

    FrameTypeEnum(int type) {
        this.type = type;
    }

    public int getType() { return type; }
}
