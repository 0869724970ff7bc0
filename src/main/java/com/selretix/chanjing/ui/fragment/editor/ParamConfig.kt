/*
 * Describes one adjustable float parameter: its range, step size, default value and enabled flag.
 */
package com.selretix.chanjing.ui.fragment.editor

data class ParamConfig(
    val min: Float,
    val max: Float,
    val step: Float,
    val default: Float,
    val enable: Boolean
)
