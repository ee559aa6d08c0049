/*
 * Configures Firebase Remote Config and, after each successful fetch, rebuilds and persists the
 * remote and local setting lists held in MMKVUtils. fetchFRemoteConfig loads the saved lists
 * synchronously. Its asynchronous completion listener then reads every activated key as a Long and
 * records it in the remote list. It also chooses each key's local value, either a saved manual
 * value or the remote one.
 */
package com.braderix.abtestkit.utils

import com.mivizo.abtestkit.R
import com.mivizo.logger.YRLog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.braderix.abtestkit.bean.SettingData

import java.util.ArrayList

object FirebaseRemoteConfigUtils {
    /**
     * 1.定义 remote_config_defaults.xml文件,并配置key-value 键值对
     * 2.调用setDefaultsAsync()方法设置默认值
     * 3.需要的时候调用 FirebaseRemoteConfig.getInstance().fetchAndActivate()从服务器拉取最新数据
     * 4.调用getLong(key),getString(key)等方法直接获取远程配置的值
     */
    fun initFRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val fRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            //设置最小拉取间隔
            .setMinimumFetchIntervalInSeconds(360L)
            .build()
        // Both setters are asynchronous and their tasks are not awaited, so this method returns
        // before the settings are applied.
        mFirebaseRemoteConfig.setConfigSettingsAsync(fRemoteConfigSettings)
        //设置默认的配置参数
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun fetchFRemoteConfig() {
        // Loads the persisted lists first, so the listener below checks keys against the saved
        // local list.
        MMKVUtils.getSaveConfigList()
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val allRemoteConfigList = mFirebaseRemoteConfig.all
                //云端配置获取成功
                YRLog.a.a(MMKVUtils.TAG, "remoteConfig: $allRemoteConfigList")

                // Cleared because getConfigValue reads this list when manual priority is off; each
                // key's remote entry is added before that lookup, so the lookup sees the freshly
                // fetched value.
                MMKVUtils.remoteConfigsList.clear()
                val localList = ArrayList<SettingData>()
                for (key in allRemoteConfigList.keys) {
                    YRLog.a.a(MMKVUtils.TAG, "YRABTestKit remoteConfig key: $key")
                    val localData = SettingData()
                    val remoteData = SettingData()
                    remoteData.settingKey = key
                    localData.settingKey = key
                    try {
                        remoteData.settingValue = mFirebaseRemoteConfig.getLong(key)
                        YRLog.a.a(
                            MMKVUtils.TAG,
                            "YRABTestKit remoteConfig value: ${mFirebaseRemoteConfig.getLong(key)}"
                        )
                        MMKVUtils.remoteConfigsList.add(remoteData)
                        //根据IS_Manual_Priority，优先使用手动修改的值
                        val configValue = MMKVUtils.getConfigValue(key)
                        // A key not yet in the saved local list has no manual value, so it takes the remote value.
                        localData.settingValue = if (MMKVUtils.localConfigsList.orEmpty().none { it.settingKey == key }) remoteData.settingValue else configValue
                        localList.add(localData)
                        YRLog.a.a(MMKVUtils.TAG, "key--value: " + key + "= " + localData.settingValue)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // localConfigsList holds the saved list throughout the loop and is replaced only
                // here, so keys Firebase no longer returns drop out.
                MMKVUtils.localConfigsList = localList
                MMKVUtils.saveConfigList()
            }
        }
    }
}
