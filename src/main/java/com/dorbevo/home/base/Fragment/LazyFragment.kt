/*
 * Runs a subclass's lazyLoad at most once per view, at the first moment the fragment is both
 * resumed and visible; the hidden-state, visibility-hint and resume callbacks each re-check that
 * condition.
 */
package com.dorbevo.home.base.Fragment

import androidx.fragment.app.Fragment

abstract class LazyFragment: Fragment() {

    private var dataLoaded: Boolean = false
    /**
     * Starts true so a fragment that never receives a visibility hint still loads on its first
     * resume.
     */
    private var userVisible: Boolean = true
    private var resumed: Boolean = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        tryLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        tryLoadData()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        tryLoadData()
    }

    private fun tryLoadData() {
        if (!dataLoaded && userVisible && resumed) {
            lazyLoad()
            dataLoaded = true
        }
    }

    open fun lazyLoad() {}

    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
        userVisible = !isHidden && userVisibleHint
        resumed = false
    }
}
