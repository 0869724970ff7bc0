/*
 * Moshi data classes for an audio-task call: CreateRequest is serialized as the request body, with
 * Slice entries carrying text and id, and Response is parsed from the reply.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创建音频任务
 */
@JsonClass(generateAdapter = false)
sealed class WorkspaceAudioTaskDto {

    /**
     * Every property has a default, so a generated adapter fills absent keys with these values
     * when reading, for example speed 1.0, volume 100 and version v3.
     */
    @JsonClass(generateAdapter = true)
    data class CreateRequest(
        @Json(name = "audio_man") val audioMan: String = "",
        @Json(name = "speed") val speed: Double = 1.0,
        @Json(name = "pitch") val pitch: Double = 1.0,
        @Json(name = "volume") val volume: Int = 100,
        @Json(name = "slice") val slice: List<Slice>? = emptyList(),
        @Json(name = "special") val special: List<String>? = emptyList(),
        @Json(name = "version") val version: String = "v3",
        @Json(name = "ignore_text_compliance_warning") val ignoreTextComplianceWarning: Boolean = false,
        @Json(name = "font_size") val fontSize: Int = 64,
        @Json(name = "width") val width: Int = 1000,
        @Json(name = "height") val height: Int = 90
    ) : WorkspaceAudioTaskDto() {
        /**
         * Slice also extends the sealed parent, though here it appears only as an element of
         * CreateRequest's slice list.
         */
        @JsonClass(generateAdapter = true)
        data class Slice(
            @Json(name = "text") val text: String = "",
            @Json(name = "id") val id: String = ""
        ) : WorkspaceAudioTaskDto()
    }

    /**
     * Both fields are nullable with null defaults, so a reply lacking task_id or forbidding_msg
     * still parses, leaving that field null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "task_id") val taskId: String? = null,
        @Json(name = "forbidding_msg") val forbiddingMsg: List<String>? = null
    ) : WorkspaceAudioTaskDto()
}
