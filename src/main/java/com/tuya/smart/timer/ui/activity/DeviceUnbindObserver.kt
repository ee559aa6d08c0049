/*
 * Reacts to a device-unbound flag: true shows a toast, then closes the activity after 15 seconds.
 */
package com.tuya.smart.timer.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tuya.smart.timer.ui.R
import com.tuya.smart.utils.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DeviceUnbindObserver(private val activity: TimerSettingActivity) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) {
            ToastUtil.shortToast(activity, R.string.device_has_unbinded)

            // A null view model skips the close; clearing the view model cancels it.
            activity.mViewModel?.viewModelScope?.launch {
                // Close the screen after a delay
                delay(15000L)

                activity.finish()
            }
        }
    }

}
