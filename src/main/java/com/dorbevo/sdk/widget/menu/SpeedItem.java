/*
 * Plain data for one speed row: a label, a selected flag and a position value.
 */
package com.dorbevo.sdk.widget.menu;

public class SpeedItem {
    public String speed;
    public boolean selected;
    public int playSpeedPosition;
}
