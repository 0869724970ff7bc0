/*
 * Moshi-mapped request and response for a paged voice listing: Request sends page and page_size
 * (defaults 1 and 50), and Response returns VoiceItem entries.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class SpeechVoicesDto {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 50,
    ) : SpeechVoicesDto()

    /**
     * An absent list decodes to the empty default, but an explicit JSON null gives null, so
     * callers must handle both.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<VoiceItem>? = emptyList(),
        @Json(name = "page_info") val pageInfo: String? = null,
    ) : SpeechVoicesDto()

    @JsonClass(generateAdapter = true)
    data class VoiceItem(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "audition_url") val auditionUrl: String?,
        @Json(name = "tags") val tags: List<String>? = null,
    )
}
