// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): told when an error or empty view asks to load again.
package com.dylanc.loadingstateview

interface OnReloadListener {
    fun onReload() {}
}
