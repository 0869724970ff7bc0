/*
 * Voice settings with defaults: speed and pitch 1.0, volume 100.
 */
package com.selretix.chanjing.ext

data class VoiceDto(
    val speed: Double = 1.0,
    val pitch: Double = 1.0,
    val volume: Int = 100
)
