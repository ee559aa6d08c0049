@file:JvmName("ToolbarViewDelegateKt")

package com.dorbevo.home.base.view

import com.dylanc.loadingstateview.ToolbarConfig
import com.dylanc.loadingstateview.toolbarExtras

/**
 * Stored in ToolbarConfig extras. Null leaves the right text's colour unchanged.
 */
var ToolbarConfig.rightTextColor by toolbarExtras<Int?>()
