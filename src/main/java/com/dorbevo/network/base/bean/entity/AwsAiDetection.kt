/*
 * Holds a mutable name with integer switch and sensitivity values.
 */
package com.dorbevo.network.base.bean.entity

class AwsAiDetection(
    var name: String,
    var `switch`: Int,
    var sensitivity: Int
)
