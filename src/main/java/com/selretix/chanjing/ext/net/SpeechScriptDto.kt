/*
 * Request and response bodies for fetching a script by a type string.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class SpeechScriptDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "type") val type: String,
    ) : SpeechScriptDto()

    /**
     * script is non-null with no default, so a reply without it fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "script") val script: String,
    ) : SpeechScriptDto()
}
