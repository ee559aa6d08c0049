// Stand-in for the Tuya SDK (not served here): the home page's data: the current home, or why it could not be loaded.
package com.tuya.smart.homepage.bean

import android.app.Activity
import com.tuya.smart.home.sdk.bean.HomeBean

class HomeDataWrapper(val activity: Activity) {
    var homeBean: HomeBean? = null
    var errCode: String? = null
    var errMsg: String? = null
}
