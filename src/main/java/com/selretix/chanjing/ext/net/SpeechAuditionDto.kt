/*
 * Request and response bodies for a voice preview call: voice_id and text go out, audition_url
 * comes back.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class SpeechAuditionDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "voice_id") val voiceId: String,
        @Json(name = "text") val text: String,
    ) : SpeechAuditionDto()

    /**
     * auditionUrl is non-null with no default, so Moshi rejects a reply lacking it.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "audition_url") val auditionUrl: String,
    ) : SpeechAuditionDto()
}
