package com.mivizo.yruibusiness.base

import android.app.Application
import com.mivizo.yruibusiness.ui.loadingstate.LoadingHelper

/**
 * An application whose pages show the default loading, error and empty views.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        LoadingHelper.setDefaultAdapterPool(BaseApplicationOnCreateAdapters)
    }
}
