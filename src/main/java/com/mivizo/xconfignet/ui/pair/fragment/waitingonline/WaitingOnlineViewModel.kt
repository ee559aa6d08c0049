/*
 * Adds no members, so all of its behaviour comes from RequestViewModel.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import com.mivizo.yruibusiness.base.RequestViewModel

class WaitingOnlineViewModel: RequestViewModel() {
}
