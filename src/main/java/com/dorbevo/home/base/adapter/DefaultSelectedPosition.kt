/*
 * Function object that returns -1 for every input, ignoring it.
 */
package com.dorbevo.home.base.adapter

internal object DefaultSelectedPosition : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -1
    }

}
