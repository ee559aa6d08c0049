/*
 * Reports whether a call falls within 500 ms of the last accepted click, using one static
 * timestamp shared by all callers.
 */
package com.dorbevo.home.util;

public class DoubleClickUtils {
  private static long lastClickTime;

  public static boolean isDoubleClick() {
    long currentTime = System.currentTimeMillis();
    long timeD = currentTime - lastClickTime;
    // Taking the absolute value also treats a clock jump backward of under 500 ms as a double
    // click.
    if (Math.abs(timeD) < 500) {
      return true;
    } else {
      lastClickTime = System.currentTimeMillis();
      return false;
    }
  }
}
