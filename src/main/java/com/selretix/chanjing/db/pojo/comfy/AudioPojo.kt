/*
 * Serializable voice record in which every field except id and name has a default, so partial data
 * still decodes.
 */
package com.selretix.chanjing.db.pojo.comfy

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AudioPojo(
    val id: String,
    val name: String,
    val url: String? = null,
    val isFav: Boolean = false,
    val createAt:Long = System.currentTimeMillis() / 1000,
    val type: String = "",
    val lang: String = "",
    val ttsType: String = "",
    val speed: Double = 1.0,
    val pitch: Double = 1.0,
    val volume: Int = 100,
    val gender: String = "",
    val grade: Int = 0,
) {
    /**
     * Serialization skips this field, so after decoding its default sets it from name again.
     */
    @Transient
    val nameSpannable: CharSequence = name
}
