/*
 * Names three refresh kinds as plain constants with no fields or behavior.
 */
package com.dorbevo.home.common.constant;

public enum RefreshType {
  SET_DATA,
  PULL_TO_REFRESH,
  LOAD_MORE
}
