/*
 * Pairs a display title with an integer type for a router configuration link.
 */
package com.mivizo.xconfignet.bean

data class RouterConfigureLink(
    var title: String? = "",
    var type: Int = 0,
)
