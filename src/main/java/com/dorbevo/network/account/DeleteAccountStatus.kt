/*
 * Response body for the deletion status query, with every field defaulting to zero or empty.
 */
package com.dorbevo.network.account

data class DeleteAccountStatus(
    var status: Int = 0,
    var reason: String = "",
    var submit_delete_time: Int = 0
)
