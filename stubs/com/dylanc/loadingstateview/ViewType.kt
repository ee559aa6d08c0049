// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): the kinds of views a LoadingStateView switches between.
package com.dylanc.loadingstateview

enum class ViewType {
    TITLE, LOADING, CONTENT, ERROR, EMPTY
}
