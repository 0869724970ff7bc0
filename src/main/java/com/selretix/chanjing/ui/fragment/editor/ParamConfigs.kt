/*
 * Groups the speed and pitch parameter settings into one value.
 */
package com.selretix.chanjing.ui.fragment.editor

data class ParamConfigs(
    val speed: ParamConfig,
    val pitch: ParamConfig
)
