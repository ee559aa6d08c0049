package com.mivizo.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil {

    /**
     * [timeMillis] in the phone's time zone, written with [pattern], e.g. "yyyyMMdd".
     */
    fun getTimeString(timeMillis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
    }
}
