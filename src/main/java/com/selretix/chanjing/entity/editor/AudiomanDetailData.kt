/*
 * Moshi-decoded detail record whose snake_case JSON keys map onto camelCase properties through the
 * @Json names.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON fall back to these defaults, so the numeric flags read 0 and the
 * strings read empty; an explicit JSON null on these non-null fields makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class AudiomanDetailData(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "custom_type") val customType: Int = 0,
    @Json(name = "type") val type: String = "",
    @Json(name = "gender") val gender: String = "",
    @Json(name = "lang") val lang: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "audition") val audition: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "expire_time") val expireTime: Long = 0L,
    @Json(name = "is_effect") val isEffect: Int = 0,
    @Json(name = "is_open") val isOpen: Int = 0,
    @Json(name = "tts_type") val ttsType: String = ""
)
