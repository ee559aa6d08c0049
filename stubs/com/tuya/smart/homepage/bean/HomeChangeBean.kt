// Stand-in for the Tuya SDK (not served here): the homes the user can pick and the current one.
package com.tuya.smart.homepage.bean

import com.tuya.smart.home.sdk.bean.HomeBean

class HomeChangeBean {
    var families: List<HomeBean>? = null
    var home: HomeBean? = null
}
