/*
 * Response body for cancelling an account deletion, with every field defaulting to zero or empty.
 */
package com.dorbevo.network.account

data class CancelDeleteStatus(
    var status: Int = 0,
    var reason: String = "",
    var cancel_delete_time: Int = 0
)
