package com.mivizo.yruibusiness.utils

import android.app.Dialog
import android.content.Context

/**
 * Holds the app's loading dialog factory, set once at start.
 */
object LoadingBuilder {

    private var factory: LoadingDialogFactory = LoadingDialogFactory()

    fun setFactory(factory: LoadingDialogFactory) {
        this.factory = factory
    }

    fun createDialog(context: Context): Dialog = factory.createDialog(context)
}
