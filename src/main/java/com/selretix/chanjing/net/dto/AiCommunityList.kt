/*
 * Defines the JSON bodies of a paged list call: Request is serialized from the caller's page,
 * filters and defaults, and Response is parsed into Item entries plus PageInfo totals. Each Item
 * may carry a Creator. Moshi generates an adapter for each data class, and the @Json names map the
 * snake_case keys onto the properties.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has no members of its own; it only groups the request and response types so a when over its
 * subtypes is exhaustive.
 */
sealed class AiCommunityList {

    /**
     * With Moshi's default settings the null order, tagIds and gender are left out of the body,
     * while non-null defaults such as page 1 and page_size 10 are always written.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "page_size") val pageSize: Int = 10,
        @Json(name = "content_type") val contentType: String = "person",
        @Json(name = "order") val order: String? = null,
        @Json(name = "tag_ids") val tagIds: List<Long>? = null,
        @Json(name = "favorite") val favorite: Int = 1,
        @Json(name = "vertical") val vertical: Int = 1,
        @Json(name = "platform") val platform: String = "mobile",
        @Json(name = "gender") val gender: String? = null
    ) : AiCommunityList()

    /**
     * A missing list key decodes to the empty list, but an explicit null decodes to null, so
     * readers must still null-check list and pageInfo.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item>? = emptyList(),
        @Json(name = "page_info") val pageInfo: PageInfo? = null
    ) : AiCommunityList() {
        /**
         * Keys absent from an entry fall back to these defaults, so an empty string or 0 cannot be
         * told apart from a real value.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "id") val id: String = "",
            @Json(name = "from") val from: Creator? = null,
            @Json(name = "video") val video: String = "",
            @Json(name = "photo") val photo: String = "",
            @Json(name = "favorite_count") val favoriteCount: Int = 0,
            @Json(name = "produced_count") val producedCount: Int = 0,
            @Json(name = "motion_unique_id") val motionUniqueId: String = "",
            @Json(name = "is_favorite") val isFavorite: Boolean = false,
            @Json(name = "custom_person_name") val customPersonName: String = "",
            @Json(name = "custom_person_id") val customPersonId: String = "",
            @Json(name = "content_type") val contentType: String = "person",
            @Json(name = "status") val status: Int = 0,
            @Json(name = "direction") val direction: String = "",
            @Json(name = "progress") val progress: Int = 0,
            @Json(name = "err_msg") val errMsg: String = "",
            @Json(name = "is_share") val isShare: Boolean = false
        ) : AiCommunityList()

        /**
         * Reached only through Item.from, which stays null when an entry has no from object.
         */
        @JsonClass(generateAdapter = true)
        data class Creator(
            @Json(name = "unique_id") val uniqueId: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "avatar") val avatar: String = "",
            @Json(name = "desc") val desc: String = "",
            @Json(name = "favorite_count") val favoriteCount: Int = 0,
            @Json(name = "material_count") val materialCount: Int = 0,
            @Json(name = "is_self") val isSelf: Boolean = false
        ) : AiCommunityList()

        /**
         * A page_info with no page key decodes page as 0, not the request's starting page of 1.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0
        ) : AiCommunityList()
    }
}
