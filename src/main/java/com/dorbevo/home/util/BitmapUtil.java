/*
 * An empty class that declares no fields or methods.
 */
package com.dorbevo.home.util;

public class BitmapUtil {
}
