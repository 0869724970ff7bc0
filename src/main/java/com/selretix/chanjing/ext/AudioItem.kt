/*
 * Describes one audio entry; only id is required, and the defaults give a speed and pitch of 1.0
 * and a volume of 100.
 */
package com.selretix.chanjing.ext

data class AudioItem(
    val id: String,
    val name: String = "",
    val gender: String = "",
    val nameSpannable: CharSequence? = null,
    val audition: String = "",
    val status: Int = 0,
    val speed: Double = 1.0, //语速
    val pitch: Double = 1.0, //语调
    val volume: Int = 100, //音量
    val type: String = "",
    val ttsType: String = ""
)
