/*
 * Checked state for list items; the group id defaults to -1.
 */
package com.dorbevo.home.base.adapter

interface ICheckable {
    var isChecked: Boolean
    fun getGroupId(): Int = -1
}
