/*
 * Formats times, dates, weekdays and durations as display text, using localized strings fetched
 * from the application context held by MicroContext. Clock formats check the device's 12/24-hour
 * system setting on every call. The weekday helpers compute the day arithmetically from year,
 * month and day instead of using a calendar object. Durations in seconds are first split into
 * hour, minute and second parts, then joined with unit suffixes.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.provider.Settings
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.R
import com.tuya.smart.utils.CommonUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * Integer division splits a count of seconds into hour, minute and second parts, e.g. 3725
     * gives [1, 2, 5].
     */
    private fun sToHms(second: Int): Array<Int> {
        return arrayOf(second / 3600, second / 60 % 60, second % 60)
    }

    /**
     * Only non-zero parts are written, each followed by its localized unit, so 3600 yields just
     * the hour part; when all three parts are zero it returns "0" plus the second unit.
     */
    private fun hmsToS(hms: Array<Int>): String {
        return if (hms[0] != 0 || hms[1] != 0 || hms[2] != 0) {
            val h: CharSequence =
                    if (hms[0] != 0) hms[0].toString() + MicroContext.getApplication()
                        .getString(R.string.ty_countdown_hour) else ""
            val m: CharSequence =
                    if (hms[1] != 0) hms[1].toString() + MicroContext.getApplication()
                        .getString(R.string.ty_countdown_minute) else ""
            val s: CharSequence =
                    if (hms[2] != 0) hms[2].toString() + MicroContext.getApplication()
                        .getString(R.string.ty_countdown_second) else ""
            h.toString() + m + s
        } else {
            "0" + MicroContext.getApplication().resources.getString(R.string.ty_countdown_second)
        }
    }

    /**
     * The millisecond Long is passed straight to SimpleDateFormat, which accepts a Number as epoch
     * milliseconds.
     */
    fun format(time: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(time)
    }

    /**
     * Only a setting value of exactly "12" selects the 12-hour pattern, with the AM/PM marker
     * first; an unset (null) setting falls back to 24-hour.
     */
    fun formatY(context: Context, time: Long): String {
        return if ("12" == Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)) {
            SimpleDateFormat("aa h:mm", Locale.getDefault()).format(Date(time))
        } else {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
        }
    }


    /**
     * Expects a zero-padded two-digit month; any other input, such as "1" or "13", falls back to
     * the January string.
     */
    fun formatMonthString(month: String): String {
        val value = when (month) {
            "01" -> MicroContext.getApplication().resources.getString(R.string.message_center_jan)
            "02" -> MicroContext.getApplication().resources.getString(R.string.message_center_feb)
            "03" -> MicroContext.getApplication().resources.getString(R.string.message_center_mar)
            "04" -> MicroContext.getApplication().resources.getString(R.string.message_center_apr)
            "05" -> MicroContext.getApplication().resources.getString(R.string.message_center_may)
            "06" -> MicroContext.getApplication().resources.getString(R.string.message_center_jun)
            "07" -> MicroContext.getApplication().resources.getString(R.string.message_center_jul)
            "08" -> MicroContext.getApplication().resources.getString(R.string.message_center_aug)
            "09" -> MicroContext.getApplication().resources.getString(R.string.message_center_sep)
            "10" -> MicroContext.getApplication().resources.getString(R.string.message_center_oct)
            "11" -> MicroContext.getApplication().resources.getString(R.string.message_center_nov)
            "12" -> MicroContext.getApplication().resources.getString(R.string.message_center_dec)
            else -> MicroContext.getApplication().resources.getString(R.string.message_center_jan)
        }
        return value
    }

    /**
     * Returns an empty string if any part is null.
     */
    fun formatWeekDayString(y: Int?, m: Int?, d: Int?): String {
        if (y == null || m == null || d == null) {
            return ""
        }
        var year = y
        var month = m
        val day = d
        // January and February count as months 13 and 14 of the previous year, which the weekday
        // formula below requires.
        if (month == 1 || month == 2) {
            month += 12;
            year--;
        }
        // Result 0 means Monday through 6 meaning Sunday; e.g. 2024-01-01 becomes month 13 of
        // 2023: 1+26+8+2023+505-20+5 = 2548, and 2548 % 7 = 0, so Monday.
        val week = (day + 2 * month + 3 * (month + 1) / 5 + year + year / 4 - year / 100 + year / 400) % 7
        val value = when (week) {
            0 -> MicroContext.getApplication().resources.getString(R.string.single_week_one)
            1 -> MicroContext.getApplication().resources.getString(R.string.single_week_two)
            2 -> MicroContext.getApplication().resources.getString(R.string.single_week_three)
            3 -> MicroContext.getApplication().resources.getString(R.string.single_week_four)
            4 -> MicroContext.getApplication().resources.getString(R.string.single_week_five)
            5 -> MicroContext.getApplication().resources.getString(R.string.single_week_six)
            6 -> MicroContext.getApplication().resources.getString(R.string.single_week_seven)
            else -> MicroContext.getApplication().resources.getString(R.string.single_week_one)
        }
        return value
    }

    /**
     * Same setting check as formatY, but with seconds, and the 12-hour pattern puts the marker
     * after the time.
     */
    fun format(context: Context, time: Long): String {
        return if ("12" == Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)) {
            SimpleDateFormat("h:mm:ss aa", Locale.getDefault()).format(Date(time))
        } else {
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(time))
        }
    }

    /**
     * Same formula as formatWeekDayString plus one, so Sunday maps to 1 and Monday to 2, matching
     * the numbering of java.util.Calendar's DAY_OF_WEEK constants; 2024-01-01 gives week 1 and
     * returns 2.
     */
    fun formatWeekDay(y: Int, m: Int, d: Int): Int {
        var year = y
        var month = m
        val day = d
        if (month == 1 || month == 2) {
            month += 12;
            year--;
        }
        val week = (day + 2 * month + 3 * (month + 1) / 5 + year + year / 4 - year / 100 + year / 400 + 1) % 7
        return when (week) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            0 -> 1
            else -> 1
        }
    }


    fun getRepeatString(context: Context, mode: String): String? {
        return CommonUtil.getRepeatString(context, mode)
    }

    /**
     * For example, 90 becomes [0, 1, 30] and then "1" plus the minute unit, followed by "30" plus
     * the second unit.
     */
    fun secondToShowText(second: Int): String {
        return hmsToS(sToHms(second))
    }
}
