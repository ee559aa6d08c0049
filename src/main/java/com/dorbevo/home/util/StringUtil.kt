package com.dorbevo.home.util

import kotlin.math.roundToInt

/**
 * Text helpers for device data.
 */
object StringUtil {

    /**
     * Cuts text into pieces of length characters; the last one may be shorter. Null or empty text
     * gives an empty list. "aabbc" with 2 gives ["aa", "bb", "c"].
     */
    @JvmStatic
    fun splitByLength(text: String?, length: Int): List<String> {
        if (text.isNullOrEmpty() || length <= 0) {
            return ArrayList()
        }
        return ArrayList(text.chunked(length))
    }

    /**
     * value as a whole percentage of total, kept within 0..100: 750 of 1500 gives "50%".
     */
    @JvmStatic
    fun formatPercentage(value: Int, total: Int): String {
        if (total <= 0) {
            return "0%"
        }
        val percent = (value * 100f / total).roundToInt().coerceIn(0, 100)
        return "$percent%"
    }
}
