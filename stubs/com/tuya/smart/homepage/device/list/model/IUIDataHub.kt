// Stand-in for the Tuya SDK (not served here): the home page's list of devices and groups, as live data.
package com.tuya.smart.homepage.device.list.model
import androidx.lifecycle.LiveData
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

interface IUIDataHub {
    fun getUIBeanListLiveData(): LiveData<List<HomeItemUIBean>>

    /** Builds the list again from the current home as the SDK holds it now. */
    fun updateCacheData()
}
