package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 音色详情DTO
 */
sealed class AudiomanDetailDto {
    
    /**
     * 请求参数
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String
    ) : AudiomanDetailDto()
    
    /**
     * 响应数据
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id") val id: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "custom_type") val customType: Int = 0,
        @Json(name = "type") val type: String = "",
        @Json(name = "gender") val gender: String = "",
        @Json(name = "lang") val lang: String = "",
        @Json(name = "desc") val desc: String = "",
        @Json(name = "pitch") val pitch: Double = 1.0,
        @Json(name = "audition") val audition: String = "",
        @Json(name = "status") val status: Int = 0,
        @Json(name = "expire_time") val expireTime: Long = 0L,
        @Json(name = "rate") val rate: Double? = 1.0,
        @Json(name = "is_effect") val isEffect: Int = 0,
        @Json(name = "is_open") val isOpen: Int = 0,
        @Json(name = "tts_type") val ttsType: String = "",
        @Json(name = "speed") val speed: Double = 1.0,
        @Json(name = "volume") val volume: Int = 100,
    ) : AudiomanDetailDto()
}
