/*
 * Keeps a platform string and a router title and type, with defaults of "" and 1.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.ViewModel

class RouterSharedViewModel  : ViewModel() {

    var platform: String = ""
    var routerConfigureTitle: String? = ""
    var routerConfigureType: Int = 1
}
