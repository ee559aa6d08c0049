/*
 * Declares an empty class with no members or behavior.
 */
package com.mivizo.lib.yriotcore.util

class YRPlatformHelperKt {
}
