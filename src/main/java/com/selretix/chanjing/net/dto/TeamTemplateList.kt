/*
 * Describes the JSON bodies for a paged team template query: a Request naming page, page size and
 * template type, and a Response carrying Items plus a total. Moshi codegen builds an adapter for
 * each class and maps the snake_case keys through the @Json names.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only Request and Response extend this sealed class, so a when over it needs just those two
 * branches; Item is nested here but is not a subtype.
 */
sealed class TeamTemplateList {
    /**
     * templateType has no default and must be passed, so Request(templateType = 2) serializes with
     * page 1 and page_size 10.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 10,
        @Json(name = "template_type") val templateType: Int,
    ) : TeamTemplateList()

    /**
     * The defaults let a body that lacks "list" or "total" decode as an empty list and 0.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item> = emptyList(),
        @Json(name = "total") val total: Int = 0,
    ) : TeamTemplateList()

    /**
     * Absent keys decode to "" for non-null strings and to null for nullable fields, and task
     * reuses the AigcHistoryList.Response.Item shape.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "template_type") val templateType: Int = 0,
        @Json(name = "ai_creation_unique_id") val aiCreationUniqueId: String? = null,
        @Json(name = "cloud_source") val cloudSource: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "direction") val direction: String = "",
        @Json(name = "distribution_type") val distributionType: Int? = null,
        @Json(name = "distribution_uids") val distributionUids: List<Long>? = null,
        @Json(name = "is_selected") val isSelected: Boolean? = null,
        @Json(name = "name") val name: String = "",
        @Json(name = "preview_img") val previewImg: String = "",
        @Json(name = "project_id") val projectId: String? = null,
        @Json(name = "task") val task: AigcHistoryList.Response.Item? = null,
        @Json(name = "updated_at") val updatedAt: String? = null,
        @Json(name = "video_text") val videoText: List<String>? = null,
        @Json(name = "video_type") val videoType: String? = null,
        @Json(name = "video_url") val videoUrl: String = "",
    )
}
