package com.mivizo.xconfignet.utils

/**
 * Declares no members, so referencing it only loads the singleton.
 */
object NavigationUtil {
}
