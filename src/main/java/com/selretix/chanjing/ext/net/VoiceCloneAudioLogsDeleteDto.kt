/*
 * Defines the JSON bodies for a delete call: the request sends only an id, and the response says
 * whether deletion is allowed, with an optional list of linked entries.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class VoiceCloneAudioLogsDeleteDto {
    /**
     * Delete 请求体：{"id": "..."}
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String
    ) : VoiceCloneAudioLogsDeleteDto()

    /**
     * Delete 返回体：can_delete 与可选的 linked_dp_list
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "can_delete") val canDelete: Boolean = false,
        @Json(name = "linked_dp_list") val linkedDpList: List<LinkedDp>? = null,
    ) : VoiceCloneAudioLogsDeleteDto() {

        /**
         * Each linked entry must have id, name and pic_url in the JSON, because none of these
         * fields has a default.
         */
        @JsonClass(generateAdapter = true)
        data class LinkedDp(
            @Json(name = "id") val id: String,
            @Json(name = "name") val name: String,
            @Json(name = "pic_url") val picUrl: String
        )
    }
}
