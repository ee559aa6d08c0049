/*
 * Used as a function value that fills a LoadingHelper.AdapterPool, binding each ViewType to its
 * matching state adapter.
 */
package com.mivizo.yruibusiness.base

import com.mivizo.yruibusiness.ui.loadingstate.EmptyStateAdapter
import com.mivizo.yruibusiness.ui.loadingstate.ErrorStateAdapter
import com.mivizo.yruibusiness.ui.loadingstate.LoadingHelper
import com.mivizo.yruibusiness.ui.loadingstate.LoadingStateAdapter
import com.mivizo.yruibusiness.ui.loadingstate.ViewType

/**
 * Registers the default loading, error and empty state adapters.
 */
object BaseApplicationOnCreateAdapters : (LoadingHelper.AdapterPool) -> Unit {
  /**
   * Each call creates fresh adapters, so separate pools never share adapter instances.
   */
  override fun invoke(pool: LoadingHelper.AdapterPool) {
    pool.register(ViewType.LOADING, LoadingStateAdapter())
    pool.register(ViewType.ERROR, ErrorStateAdapter())
    pool.register(ViewType.EMPTY, EmptyStateAdapter())
  }
}
