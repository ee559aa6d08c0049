/*
 * Plain holder for one list entry's icon resource id, name and subtitle.
 */
package com.dorbevo.home.tuya.scan.adapter;

/**
 * @Description: 配网模式
 */
public class TuyaPairModeModel {
    public int iconRes;
    public String name;
    public String subtitle;
}
