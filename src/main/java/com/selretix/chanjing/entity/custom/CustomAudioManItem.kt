/*
 * Holds one custom voice entry decoded from JSON by Moshi, mapping snake_case keys onto camelCase
 * properties.
 */
package com.selretix.chanjing.entity.custom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter keeps each default when its key is missing, so type becomes custom_audio
 * and the numeric fields become 0.
 */
@JsonClass(generateAdapter = true)
data class CustomAudioManItem(
    val id: String = "",
    val name: String = "",
    @Json(name = "custom_type")
    val customType: Int = 0,
    val type: String = "custom_audio",
    /**
     * 性别
     */
    val gender: String = "",
    val lang: String = "",
    val desc: String = "",
    /**
     * 试听音频
     */
    val audition: String = "",
    /**
     * 音色状态
     */
    val status: Int = 0,
    @Json(name = "tts_type")
    val ttsType: String = "",
    /**
     * 过期时间
     */
    @Json(name = "expire_time")
    val expireTime: Long = 0,
    @Json(name = "is_effect")
    val isEffect: Int = 0,
    /**
     * 是否启用此数据
     */
    @Json(name = "is_open")
    val isOpen: Int = 0,
)
