// Stand-in for the Tuya SDK (not served here): event: the home's warnings changed.
package com.tuya.smart.homepage.event.type;
public class WarnUpdateEventModel {
}
