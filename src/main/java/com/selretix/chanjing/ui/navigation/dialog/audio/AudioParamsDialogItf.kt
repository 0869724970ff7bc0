/*
 * Callback interface that reports new speed, pitch and volume values together.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

interface AudioParamsDialogItf {
    fun onParamsChange(speed: Float, pitch: Float, volume: Int)
}
