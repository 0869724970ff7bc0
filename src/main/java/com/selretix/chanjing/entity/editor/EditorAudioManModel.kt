/*
 * Holds one voice entry decoded from JSON by Moshi, matched to the snake_case keys in each @Json
 * annotation. All properties are read-only, so a changed entry needs copy().
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills any absent key from the constructor default, for example rate 1.0
 * and pitch 0.0. Only categories accepts an explicit JSON null, which then stays null instead of
 * an empty list.
 */
@JsonClass(generateAdapter = true)
data class EditorAudioManModel(
    @Json(name = "grade") val grade: Int = 0,
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "gender") val gender: String = "",
    @Json(name = "lang") val lang: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "rate") val rate: Float = 1.0f,
    @Json(name = "pitch") val pitch: Float = 0.0f,
    @Json(name = "audition") val audition: String = "",
    @Json(name = "categories") val categories: List<AudioManCategory>? = listOf(),
    @Json(name = "custom_type") val customType: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "expire_time") val expireTime: Int = 0, //到期时间
    @Json(name = "is_effect") val isEffect: Int = 0,
    @Json(name = "is_open") val isOpen: Int = 0,
    @Json(name = "tts_type") val ttsType: String = "",
)
