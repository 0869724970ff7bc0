/*
 * Groups tuned speed, pitch and volume into one immutable value.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

data class VoiceParamsResult(
    val speed: Float, val pitch: Float, val volume: Int
)
