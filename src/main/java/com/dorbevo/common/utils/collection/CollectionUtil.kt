/*
 * Static null-tolerant helpers for lists and collections, callable from Java: a null list counts
 * as size zero or becomes an empty list, and a null collection counts as empty.
 */
package com.dorbevo.common.utils.collection

class CollectionUtil {
    companion object {
        @JvmStatic
        fun emptyList(): List<*> {
            return kotlin.collections.emptyList<Any?>()
        }

        @JvmStatic
        fun isIndexSafe(index: Int, size: Int): Boolean {
            // True only for 0 through size - 1; for example, index 3 with size 3 gives false, and
            // no index passes when size is zero.
            return index in 0 until size
        }

        @JvmStatic
        fun <T> size(other: List<T>?): Int {
            return other?.size ?: 0
        }

        @JvmStatic
        fun <T> safeFor(other: List<T>?): List<T> {
            // A null list yields a new empty ArrayList; a non-null list is returned itself.
            return other ?: arrayListOf()
        }

        @JvmStatic
        fun isEmpty(collection: Collection<*>?): Boolean {
            return collection.isNullOrEmpty()
        }

        @JvmStatic
        fun isNotEmpty(collection: Collection<*>?): Boolean {
            return !collection.isNullOrEmpty()
        }
    }
}
