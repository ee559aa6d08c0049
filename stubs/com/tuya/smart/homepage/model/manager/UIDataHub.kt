// Stand-in for the Tuya SDK (not served here): the home page's list of devices and groups as live data; set from any thread.
package com.tuya.smart.homepage.model.manager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

class UIDataHub : IUIDataHub {
    private val items = MutableLiveData<List<HomeItemUIBean>>()

    override fun getUIBeanListLiveData(): LiveData<List<HomeItemUIBean>> = items

    override fun updateCacheData() {
        FamilyHomeDataManager.getInstance().analysisData(null) {}
    }

    fun publish(list: List<HomeItemUIBean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) items.value = list else items.postValue(list)
    }
}
