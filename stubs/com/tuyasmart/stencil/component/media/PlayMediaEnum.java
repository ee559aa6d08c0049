// Stand-in for the Tuya SDK (not served here): the sounds the app can play.
package com.tuyasmart.stencil.component.media;

public enum PlayMediaEnum {
    RING(15);

    private final int type;

    PlayMediaEnum(int type) {
        this.type = type;
    }

    public int getType() { return type; }

    public static PlayMediaEnum to(int type) {
        for (PlayMediaEnum value : values()) {
            if (value.type == type) return value;
        }
        return RING;
    }
}
