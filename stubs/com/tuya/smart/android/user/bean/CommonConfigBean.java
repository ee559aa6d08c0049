// Stand-in for the Tuya SDK (not served here): the account's common settings: the help pages' addresses.
package com.tuya.smart.android.user.bean;

public class CommonConfigBean {
    public String ty_scene_device_help;

    public String getTy_scene_device_help() { return ty_scene_device_help; }
}
