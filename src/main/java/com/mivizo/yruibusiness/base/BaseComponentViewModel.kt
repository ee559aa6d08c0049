package com.mivizo.yruibusiness.base

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models.
 */
open class BaseComponentViewModel : ViewModel()
