/*
 * Formats raw integer data-point strings for display by dividing them by 10^scale. For temperature
 * units it also converts between Celsius and Fahrenheit into the unit ConfigUtil reports.
 * commonDpUnitFormat chooses the path from sourceUnit and passes temperatures to
 * showOriginToTransfer, which uses the two BigDecimal helpers. Results keep scale decimal places
 * and append the unit sign on request.
 */
package com.tuya.smart.scene.business.util

import android.text.TextUtils
import com.tuya.smart.utils.TemperatureUtils
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

object TempUtil {
    //摄氏度转华氏度 公式 : °F = °C × 1.8 + 32
    private fun celsiusToFahrenheit(value: Double): Float {
        // 25.0 °C gives 25 × 1.8 + 32 = 77.0.
        return BigDecimal(value).multiply(BigDecimal("1.8")).add(BigDecimal(32)).toFloat()
    }

    //华氏度 转 摄氏度
    private fun fahrenheitToCelsius(value: Double): Float {
        // The result is kept to 5 decimal places, rounded toward negative infinity; 77 °F gives 45
        // / 1.8 = 25.00000.
        return BigDecimal(value).subtract(BigDecimal(32)).divide(
            BigDecimal("1.8"), 5, BigDecimal.ROUND_FLOOR
        ).toFloat()
    }

    fun commonDpUnitFormat(value: String, scale: Int, sourceUnit: String, needAppendUnit: Boolean = false): String {
        val scaleNum = 10.0.pow(scale)
        return if (ConfigUtil.isTempUnit(sourceUnit)) {
            val originUnit = if (ConfigUtil.isFahrenheitTempUnit(sourceUnit)) {
                TemperatureUtils.TEMPER_FAHRENHEIT_SIGN
            } else {
                TemperatureUtils.TEMPER_CELSIUS_SIGN
            }
            showOriginToTransfer(
                originUnit,
                ConfigUtil.getTempUnitSign(),
                value,
                scale
            ) + if (needAppendUnit) ConfigUtil.getTempUnitSign() else ""
        } else if (scaleNum == 1.0) {
            value + if (needAppendUnit) sourceUnit else ""
        } else {
            // Non-temperature values are parsed as Int and divided; "235" with scale 1 becomes
            // "23.5".
            String.format("%.${scale}f", value.toInt() / scaleNum) + if (needAppendUnit) sourceUnit else ""
        }
    }

    fun showOriginToTransfer(
        originTempUnit: String,
        targetUnit: String,
        value: String,
        scale: Int
    ): String {
        var showText: String = value
        // When the units match, the value is only rescaled, and scale 0 returns it unchanged.
        if (TextUtils.equals(originTempUnit, targetUnit)) {
            if (scale != 0) {
                val scale2 = 10.0.pow(scale)
                showText = String.format(
                    "%.${scale}f",
                    value.toFloat() / scale2
                )
            }
        } else {
            val scaleNum = if (scale == 0) {
                1.0
            } else {
                10.0.pow(scale)
            }
            val tempValueF = (
                    if (scale == 0) {
                        value.toFloat()
                    } else {
                        value.toFloat() / scaleNum
                    })
            val result =
                when {
                    //当前℃ 目标℉
                    TextUtils.equals(originTempUnit, TemperatureUtils.TEMPER_CELSIUS) ||
                            TextUtils.equals(
                                originTempUnit,
                                TemperatureUtils.TEMPER_CELSIUS_SIGN
                            )
                    -> {
                        // Celsius to Fahrenheit floors at the scale precision: "235" with scale 1
                        // is 23.5 °C, which gives 74.3 and floor(743.0) / 10 = 74.3.
                        val fahrVal = celsiusToFahrenheit(tempValueF.toDouble())
                        floor(fahrVal * scaleNum) / scaleNum
                    }
                    else ->
                        //当前℉ 目标℃
                        ceil(fahrenheitToCelsius(tempValueF.toDouble()) * scaleNum) / scaleNum
                }
            showText =
                if (scale == 0) {
                    // With scale 0 the fraction is dropped by toInt.
                    result.toInt().toString()
                } else {
                    String.format("%.${scale}f", result)
                }
        }
        return showText
    }

}
