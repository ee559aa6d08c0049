/*
 * Subclasses RequestViewModel without adding any members or overrides.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.waitingonline

import com.mivizo.yruibusiness.base.RequestViewModel

class IotWaitingOnlineViewModel : RequestViewModel() {

}
