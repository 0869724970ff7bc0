/*
 * Moshi-generated request and response shapes for polling a voice-clone audio job by id. The
 * response holds an optional overall progress and optional per-item results with status and error
 * text.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class VoiceCloneAudioProgressDto {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String
    ) : VoiceCloneAudioProgressDto()

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item>? = null,
        @Json(name = "progress") val progress: Int? = null
    ) {
        /**
         * The generated adapter rejects an item missing id or audition, since neither has a
         * default. Every other field stays null when its key is absent.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "id") val id: String,
            @Json(name = "audition") val audition: String,
            @Json(name = "tts_type") val ttsType: String? = null,
            @Json(name = "status") val status: String? = null,
            @Json(name = "access_type") val accessType: Int? = null,
            @Json(name = "bean") val bean: Int? = null,
            @Json(name = "err_msg") val errMsg: String? = null,
            @Json(name = "err_detail") val errDetail: String? = null
        )
    }
}
