/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbevo.network.base.utils;

public class PrefsUtil {
}
