/*
 * Holds two private strings, name and sort; sort is kept as text, not a number.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class QuickMessage(
    private val name: String,
    private val sort: String
)
