/*
 * Keeps the in-memory remote and local setting lists, persists both as one JSON string in an MMKV
 * store, and stores boolean flags. The manual-priority flag decides whether lookups read the local
 * or the remote list.
 */
package com.braderix.abtestkit.utils

import com.mivizo.base.MMKVOwner
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.tencent.mmkv.MMKV
import com.braderix.abtestkit.bean.ConfigsBean
import com.braderix.abtestkit.bean.SettingData

import java.util.ArrayList

object MMKVUtils : MMKVOwner {
    const val TAG = "YRABTestKit"
    const val IS_Manual_Priority = "IS_Manual_Priority"        //是否优先使用手动修改值
    const val ConfigsBeanKey = "ConfigsBeanKey"                //本地配置的key值
    /**
     * Opens a separate store identified by TAG rather than the default MMKV store.
     */
    val mmkv: MMKV = MMKV.mmkvWithID(TAG)
    var remoteConfigsList: ArrayList<SettingData> = arrayListOf()
    var localConfigsList: ArrayList<SettingData> = arrayListOf()

    /**
     * Returns the live list object, not a copy, so changes by callers reach what saveConfigList
     * writes.
     */
    fun getConfigList(): ArrayList<SettingData> {
        YRLog.a.a(TAG, "YRABTestKit getSaveState:${getSaveState(IS_Manual_Priority)}")
        if (getSaveState(IS_Manual_Priority)) {
            for (settingData in localConfigsList) {
                YRLog.a.a(TAG, "YRABTestKit getConfigList localList key=${settingData.settingKey} value=${settingData.settingValue}")
            }
            return localConfigsList
        }
        for (settingData in remoteConfigsList) {
            YRLog.a.a(TAG, "YRABTestKit getConfigList remoteList key=${settingData.settingKey} value=${settingData.settingValue}")
        }
        return remoteConfigsList
    }

    /**
     * Linear scan returning the first matching entry's value, or -9999 when the chosen list has no
     * entry for key.
     */
    fun getConfigValue(key: String): Long {
        for (settingData in getConfigList()) {
            if (settingData.settingKey == key) {
                return settingData.settingValue
            }
        }
        return -9999
    }

    fun getSaveConfigList() {
        val configJson = mmkv.decodeString(ConfigsBeanKey)
        val configData = JsonConvertUtil.convertData(configJson, ConfigsBean::class.java)
        // When convertData returns null, both in-memory lists keep their current contents.
        if (configData != null) {
            localConfigsList = configData.localConfigsList
            remoteConfigsList = configData.remoteConfigsList
        }
        YRLog.a.a(TAG, "YRABTestKit--getSaveConfigList()---configJson=$configJson")
    }

    fun saveConfigList() {
        // Inside apply the bare names refer to the bean's properties, so the object's lists must
        // be qualified.
        val configBean = ConfigsBean().apply {
            localConfigsList = MMKVUtils.localConfigsList
            remoteConfigsList = MMKVUtils.remoteConfigsList
        }
        // A null conversion result is stored as an empty string.
        val configBeanJson = JsonConvertUtil.convertToJson(configBean) ?: ""
        mmkv.encode(ConfigsBeanKey, configBeanJson)
        YRLog.a.a(TAG, "YRABTestKit--saveConfigList()--configBeanJson=$configBeanJson")
    }

    fun getSaveState(spKey: String): Boolean {
        // A flag never written reads as false, so manual priority starts off.
        return mmkv.decodeBool(spKey, false)
    }

    /**
     * getConfigList reads the flag on every call, so a change applies to the next lookup.
     */
    fun updateState(spKey: String, isChecked: Boolean) {
        mmkv.encode(spKey, isChecked)
    }
}
