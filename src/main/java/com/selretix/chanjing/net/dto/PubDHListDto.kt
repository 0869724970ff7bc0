/*
 * Defines the JSON shapes for a paged list request and its response, mapped with Moshi
 * annotations. A caller fills Request with filters and paging values, and Moshi turns the returned
 * body into Response. Response.list holds one Item0 per entry, and pageInfo carries the paging
 * counters. Each generated adapter matches the key in @Json(name), not the Kotlin property name,
 * so that key is what must agree with the wire format.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request extends this sealed class, while Response is only nested inside it and is not a subtype,
 * so a when over PubDHListDto never sees a Response.
 */
sealed class PubDHListDto {
    /**
     * Every field is nullable and defaults to null, so callers set only the filters they need.
     * With Moshi's default writer settings, null properties are left out, so an unset field sends
     * no key. For example, tagIds = listOf(3, 7) is written as "tag_ids":[3,7].
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "face_agg_bool") val faceAggBool: Boolean? = null,
        @Json(name = "keyword") val keyword: String? = null,
        @Json(name = "order_type") val orderType: Int? = null,
        @Json(name = "page") val page: Int? = null,
        @Json(name = "page_size") val pageSize: Int? = null,
        @Json(name = "tag_ids") val tagIds: List<Int>? = null,
        @Json(name = "url") val url: String? = null
    ) : PubDHListDto()


    /**
     * Both fields have defaults, so a body without "list" or "page_info" still parses, giving an
     * empty list and a zeroed PageInfo. An explicit JSON null for either one fails in the
     * generated adapter, because the properties are non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list")
        val list: List<Item0> = listOf(),
        @Json(name = "page_info")
        val pageInfo: PageInfo = PageInfo()
    ) {
        /**
         * Absent keys fall back to 0, "" or false, so a missing key cannot be told apart from a
         * real zero or empty string. materialTags and tags are Any?, so Moshi yields whatever
         * shape arrives, such as a Map, List, String, Double or Boolean, and readers must check
         * the type first. Int fields such as width reject a fractional number like 12.5.
         */
        @JsonClass(generateAdapter = true)
        data class Item0(
            @Json(name = "agency_status")
            val agencyStatus: Int = 0,
            @Json(name = "audio_man_id")
            val audioManId: String = "",
            @Json(name = "author_id")
            val authorId: String = "",
            @Json(name = "avoidance_range")
            val avoidanceRange: String = "",
            @Json(name = "bg_id")
            val bgId: String = "",
            @Json(name = "create_time")
            val createTime: String = "",
            @Json(name = "default_audio_man_id")
            val defaultAudioManId: String = "",
            @Json(name = "describe")
            val describe: String = "",
            @Json(name = "digital_person_type")
            val digitalPersonType: Int = 0,
            @Json(name = "end_time")
            val endTime: Int = 0,
            @Json(name = "fav")
            val fav: Int = 0,
            @Json(name = "folder_id")
            val folderId: String = "",
            @Json(name = "format_type")
            val formatType: Int = 0,
            @Json(name = "gender")
            val gender: String = "",
            @Json(name = "grade")
            val grade: Int = 0,
            @Json(name = "height")
            val height: Int = 0,
            @Json(name = "id")
            val id: String = "",
            @Json(name = "is_case")
            val isCase: Int = 0,
            @Json(name = "is_effect")
            val isEffect: Int = 0,
            @Json(name = "is_lora_demo")
            val isLoraDemo: Boolean = false,
            @Json(name = "is_open")
            val isOpen: Int = 0,
            @Json(name = "is_seat_forbidden")
            val isSeatForbidden: Boolean = false,
            @Json(name = "material_tags")
            val materialTags: Any? = null,
            @Json(name = "name")
            val name: String = "",
            @Json(name = "order")
            val order: Int = 0,
            @Json(name = "origin_price")
            val originPrice: Int = 0,
            @Json(name = "person_id")
            val personId: String = "",
            @Json(name = "person_sku_count")
            val personSkuCount: Int = 0,
            @Json(name = "person_type")
            val personType: String = "",
            @Json(name = "pic_url")
            val picUrl: String = "",
            @Json(name = "reason")
            val reason: String = "",
            @Json(name = "scene")
            val scene: String = "",
            @Json(name = "show_type")
            val showType: String = "",
            @Json(name = "signing_begin_time")
            val signingBeginTime: String = "",
            @Json(name = "signing_end_time")
            val signingEndTime: String = "",
            @Json(name = "sku_person_cover")
            val skuPersonCover: List<SkuPersonCover>? = null,
            @Json(name = "spu_person")
            val spuPerson: List<SpuPerson>? = null,
            @Json(name = "status")
            val status: Int = 0,
            @Json(name = "support_max_resolution")
            val supportMaxResolution: String = "",
            @Json(name = "tags")
            val tags: Any? = null,
            @Json(name = "type")
            val type: String = "",
            @Json(name = "unique_id")
            val uniqueId: String = "",
            @Json(name = "upload_index")
            val uploadIndex: Int = 0,
            @Json(name = "url")
            val url: String = "",
            @Json(name = "webp_url")
            val webpUrl: String = "",
            @Json(name = "width")
            val width: Int = 0
        ) {
            // Each key missing from a cover object becomes an empty string. A cover holding only
            // "id" therefore parses with empty name, cover and circleView.
            @JsonClass(generateAdapter = true)
            data class SkuPersonCover(
                @Json(name = "id")
                val id: String = "",
                @Json(name = "name")
                val name: String = "",
                @Json(name = "cover")
                val cover: String = "",
                @Json(name = "circle_view")
                val circleView: String = ""
            )

            // For the four nullable fields, null means the key was absent or null. The other
            // fields read an absence as "" or 0 instead.
            @JsonClass(generateAdapter = true)
            data class SpuPerson(
                @Json(name = "bg_id")
                val bgId: String = "",
                @Json(name = "can_figure_extend")
                val canFigureExtend: Boolean? = null,
                @Json(name = "cover")
                val cover: String = "",
                @Json(name = "disable_reason_text")
                val disableReasonText: String? = null,
                @Json(name = "fav")
                val fav: Int = 0,
                @Json(name = "figure_extension")
                val figureExtension: FigureExtensionAbility? = null,
                @Json(name = "figures")
                val figures: List<Figure>? = null,
                @Json(name = "format_type")
                val formatType: Int = 0,
                @Json(name = "id")
                val id: String = "",
                @Json(name = "name")
                val name: String = "",
                @Json(name = "origin_price")
                val originPrice: Int = 0,
                @Json(name = "person_id")
                val personId: String = "",
                @Json(name = "sku_id")
                val skuId: String = "",
                @Json(name = "text")
                val text: String = ""
            ) {
                // Every field is a string that defaults to empty, so a missing preview or picUrl
                // reads as "" and is never null.
                @JsonClass(generateAdapter = true)
                data class Figure(
                    @Json(name = "cover")
                    val cover: String = "",
                    @Json(name = "figure_type")
                    val figureType: String = "",
                    @Json(name = "person_figure_id")
                    val personFigureId: String = "",
                    @Json(name = "pic_url")
                    val picUrl: String = "",
                    @Json(name = "preview")
                    val preview: String = ""
                )
            }
        }

        /**
         * The counters default to 0, so a response without page_info gives totalPage 0. A loop
         * that fetches while page < totalPage would then stop after one page. The values are taken
         * as sent, with no check that totalPage agrees with totalCount and size.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page")
            val page: Int = 0,
            @Json(name = "size")
            val size: Int = 0,
            @Json(name = "total_count")
            val totalCount: Int = 0,
            @Json(name = "total_page")
            val totalPage: Int = 0
        )
    }
}
