/*
 * Describes the JSON shapes of a tag-list call, read and written by Moshi generated adapters: a
 * Request with platform, report flag and optional content type, and a Response holding Tag
 * entries.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AigcTagsList {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "platform") val platform: String = "mobile",
        @Json(name = "is_report") val isReport: Boolean = true,
        @Json(name = "content_type") val contentType: String? = null
    ) : AigcTagsList()

    /**
     * A missing "list" key gives an empty list, but an explicit JSON null gives null, so callers
     * must handle both.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Tag>? = emptyList()
    ) : AigcTagsList() {
        /**
         * Absent keys take these defaults, so an entry with only an id decodes with inputType 1
         * and contentType "person".
         */
        @JsonClass(generateAdapter = true)
        data class Tag(
            @Json(name = "id") val id: Long = 0L,
            @Json(name = "name") val name: String = "",
            @Json(name = "cover") val cover: String = "",
            @Json(name = "logo") val logo: String = "",
            @Json(name = "input_type") val inputType: Int = 1,
            @Json(name = "content_type") val contentType: String = "person",
            @Json(name = "prompts") val prompts: List<String>? = emptyList(),
            @Json(name = "tag_code") val tagCode: String = "",
            @Json(name = "model_code") val modelCode: String? = null,
            @Json(name = "make_btn_text") val makeBtnText: String = ""
        ) : AigcTagsList()
    }

}
