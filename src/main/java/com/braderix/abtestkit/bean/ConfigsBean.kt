/*
 * Holds the local and remote setting lists as one object for JSON storage.
 */
package com.braderix.abtestkit.bean

import java.util.ArrayList

class ConfigsBean {
    var remoteConfigsList: ArrayList<SettingData> = arrayListOf()
    var localConfigsList: ArrayList<SettingData> = arrayListOf()
}
