/*
 * An exception carrying a numeric code beside its message; parseData throws it.
 */
package com.dorbevo.network.base.core

class DorbevoException(
    val code: Int,
    message: String
) : Exception(message)
