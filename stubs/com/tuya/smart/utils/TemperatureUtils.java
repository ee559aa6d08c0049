// Stand-in for the Tuya SDK (not served here): temperature units.
package com.tuya.smart.utils;

public final class TemperatureUtils {
    public static final String TEMPER_CELSIUS = "c";
    public static final String TEMPER_FAHRENHEIT = "f";
    public static final String TEMPER_CELSIUS_SIGN = "℃";
    public static final String TEMPER_FAHRENHEIT_SIGN = "℉";

    private TemperatureUtils() {}
}
