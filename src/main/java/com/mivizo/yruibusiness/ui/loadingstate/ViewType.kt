/*
 * The four states a LoadingHelper shows; CONTENT needs no adapter.
 */
package com.mivizo.yruibusiness.ui.loadingstate

enum class ViewType {
    LOADING, CONTENT, ERROR, EMPTY
}
