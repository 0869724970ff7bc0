/*
 * Moshi-serializable data holders for one request/response exchange: the request sends a voice
 * name, speed, pitch, text slices and an output filename, and the response returns a task id, the
 * full audio file details and per-slice results. Each nested class gets a generated adapter
 * through Moshi codegen.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The outer class has no members of its own and only groups Request and Response under one name.
 */
class VoiceCloneAudioLogsSaveDto {
    /**
     * Only audioMan and filename must be given; speed and pitch default to 1.0 and version
     * defaults to "v3".
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "audio_man") val audioMan: String,
        @Json(name = "speed") val speed: Double = 1.0,
        @Json(name = "pitch") val pitch: Double = 1.0,
        @Json(name = "slice") val slice: List<Slice>? = null,
        @Json(name = "special") val special: List<String>? = null,
        @Json(name = "version") val version: String? = "v3",
        @Json(name = "font_size") val fontSize: Int? = null,
        @Json(name = "width") val width: Int? = null,
        @Json(name = "height") val height: Int? = null,
        @Json(name = "filename") val filename: String,
        @Json(name = "volume") val volume: Int? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Slice(
            @Json(name = "text") val text: String,
            @Json(name = "id") val id: String? = null,
            @Json(name = "plain_text") val plainText: String? = null
        )
    }

    /**
     * Every field is nullable with a null default, so keys missing from the reply parse as null
     * instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "task_id") val taskId: String? = null,
        @Json(name = "ok") val ok: Boolean? = null,
        @Json(name = "language") val language: String? = null,
        @Json(name = "full") val full: Full? = null,
        @Json(name = "audio_slice") val audioSlice: List<AudioSlice>? = null
    ) {
        /**
         * Because name is ignored by Moshi, it is never read from or written to JSON and stays
         * null after parsing unless set in code.
         */
        @JsonClass(generateAdapter = true)
        data class Full(
            @Json(name = "url") val url: String? = null,
            @Json(name = "key") val key: String? = null,
            @Json(name = "duration") val duration: Double? = null,
            @Json(name = "file_sha1") val fileSha1: String? = null,
            @Json(ignore = true) val name: String? = null
        )
        /**
         * slice is typed Any?, so Moshi decodes whatever JSON shape arrives into generic maps,
         * lists, numbers or strings.
         */
        @JsonClass(generateAdapter = true)
        data class AudioSlice(
            @Json(name = "text") val text: String? = null,
            @Json(name = "slice") val slice: Any? = null
        )
    }
}
