// Stand-in for the Tuya SDK (not served here): parses colours given as text.
package com.tuya.smart.utils;

import android.graphics.Color;

public final class TYColorUtils {
    private TYColorUtils() {}

    /** The colour of "#RRGGBB" or "#AARRGGBB"; black when the text is missing or wrong. */
    public static int getColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
