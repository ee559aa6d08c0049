/*
 * Keeps one process-wide, insertion-ordered string map that callers fill from pairs and read back
 * through a read-only view of the same map.
 */
package com.dorbevo.home.platformbridge.xmessage.util

object YRMessageHelper {
    private val cache: MutableMap<String, String> = LinkedHashMap()

    fun getCache(): Map<String, String> = cache

    fun addNonEmptyPairs(stringPairs: List<Pair<String?, String?>>) {
        stringPairs.forEach {
            val first = it.first
            val second = it.second
            if (first.isNullOrEmpty()) return@forEach
            if (second.isNullOrEmpty()) return@forEach
            // A repeated key replaces its value but keeps its first insertion position.
            cache[first] = second
        }
    }
}
