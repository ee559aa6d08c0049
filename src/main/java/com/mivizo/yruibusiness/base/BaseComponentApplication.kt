/*
 * Base application that installs a LoadingDialogFactory into LoadingBuilder once the parent's
 * onCreate has run.
 */
package com.mivizo.yruibusiness.base

import com.mivizo.yruibusiness.utils.LoadingBuilder
import com.mivizo.yruibusiness.utils.LoadingDialogFactory

abstract class BaseComponentApplication(private val needLogin: Boolean = false) : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        LoadingBuilder.setFactory(LoadingDialogFactory())
    }
}
