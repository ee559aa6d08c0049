// Stand-in for the Tuya SDK (not served here): the user removed the device whose panel is open.
package com.tuya.smart.panel.base.event;

public class SelfRemove {
}
