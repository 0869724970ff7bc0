/*
 * Pairs a person id with a matched voice and its default speed, rejecting incomplete values at
 * construction.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

data class OralMatchedAudio(
    val personId: String,
    val audioMan: String,
    val defaultSpeed: Double
) {
    init {
        // Blank covers whitespace-only values, so " " also throws IllegalArgumentException.
        require(personId.isNotBlank() && audioMan.isNotBlank()) {
            "人物匹配声音身份不完整"
        }
        // Positive infinity would pass the > 0.0 test on its own, so isFinite is needed: 1.0
        // passes, while 0.0 and NaN fail.
        require(defaultSpeed.isFinite() && defaultSpeed > 0.0) {
            "人物匹配声音的默认语速无效，请重选声音"
        }
    }
}
