/*
 * Holds the number, text and optional icon resource of one tip step.
 */
package com.mivizo.xconfignet.widget

data class TipStepModel(
    var number: String,
    var content: String,
    var icon: Int = 0
)
