package com.dorbevo.home.util;

import com.suke.widget.SwitchButton;

/**
 * The switch library's setChecked tells the listener once its animation ends; the switches that
 * mirror a device's state flip without it, so a state read or put back is not sent again. Its
 * toggle does nothing on a disabled switch, so a disabled mirror is enabled for the flip.
 */
public class SwitchButtonUtil {
  public static void toggleNoCallback(SwitchButton switchButton) {
    boolean enabled = switchButton.isEnabled();
    switchButton.setEnabled(true);
    switchButton.setEnableEffect(false);
    switchButton.setChecked(!switchButton.isChecked());
    switchButton.setEnableEffect(true);
    switchButton.setEnabled(enabled);
  }
}
