/*
 * Defines the JSON shapes for one paged list call: a Request whose fields are written under
 * snake_case keys, and a Response holding a list of items plus paging counters. Every property has
 * a default, so with the generated adapters a key missing from the JSON yields that default
 * instead of failing. An explicit JSON null for a non-nullable property still makes parsing throw.
 * Items can carry figures and a person list, and each person carries its own figures. A person's
 * own person_list is left untyped, so the typed nesting stops one level down. Nothing here holds
 * state or logic beyond the equality and copy() that data classes supply.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sealed parent declares no members and only groups Request and Response under one type. Each
 * subclass gets its own generated adapter through its own annotation, not through this parent.
 */
sealed class EditorPubDHListDto {

    /**
     * Outgoing query. Built with no arguments it still writes all six keys, for example page 0,
     * page_size 0, an empty keyword and an empty tag_ids array, because generated adapters emit
     * every property rather than skipping defaults. A request for the following page can be made
     * with copy(page = page + 1), which keeps the keyword, tags and order unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "face_agg_bool") val faceAggBool: Boolean = false,
        @Json(name = "keyword") val keyword: String = "",
        @Json(name = "order_type") val orderType: Int = 0,
        @Json(name = "page") val page: Int = 0,
        @Json(name = "page_size") val pageSize: Int = 0,
        @Json(name = "tag_ids") val tagIds: List<Int> = listOf()
    ) : EditorPubDHListDto()

    /**
     * Incoming page. If list is absent it becomes an empty list, and if page_info is absent it
     * becomes a PageInfo of all zeros. From these fields alone, a missing block therefore looks
     * the same as a real empty result.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<Item7> = listOf(),
        @Json(name = "page_info") val pageInfo: PageInfo = PageInfo()
    ) : EditorPubDHListDto() {
        /**
         * One listed entry. The Any? fields (categories, material_tags) take whatever the generic
         * Moshi adapter builds for untyped JSON, such as maps, lists, strings, Doubles or null, so
         * readers must check the type before casting. figures and person_list are nullable lists
         * whose elements may also be null, so the list and each element both need a null check.
         * Int fields accept only whole JSON numbers, and a value such as 1.5 makes parsing fail.
         */
        @JsonClass(generateAdapter = true)
        data class Item7(
            @Json(name = "audio_man_id") val audioManId: String = "",
            @Json(name = "author_id") val authorId: String = "",
            @Json(name = "categories") val categories: Any? = null,
            @Json(name = "cover") val cover: String = "",
            @Json(name = "default_audio_man_id") val defaultAudioManId: String = "",
            @Json(name = "end_time") val endTime: Int = 0,
            @Json(name = "fav") val fav: Int = 0,
            @Json(name = "figures") val figures: List<Figure?>? = null,
            @Json(name = "folder_id") val folderId: String = "",
            @Json(name = "gender") val gender: String = "",
            @Json(name = "grade") val grade: Int = 0,
            @Json(name = "height") val height: Int = 0,
            @Json(name = "id") val id: String = "",
            @Json(name = "is_case") val isCase: Int = 0,
            @Json(name = "is_effect") val isEffect: Int = 0,
            @Json(name = "is_lora_demo") val isLoraDemo: Boolean = false,
            @Json(name = "is_open") val isOpen: Int = 0,
            @Json(name = "is_seat_forbidden") val isSeatForbidden: Boolean = false,
            @Json(name = "material_tags") val materialTags: Any? = null,
            @Json(name = "name") val name: String = "",
            @Json(name = "order") val order: Int = 0,
            @Json(name = "origin_price") val originPrice: Int = 0,
            @Json(name = "person_list") val personList: List<Person?>? = null,
            @Json(name = "person_type") val personType: String = "",
            @Json(name = "pic_url") val picUrl: String = "",
            @Json(name = "reason") val reason: String = "",
            @Json(name = "status") val status: Int = 0,
            @Json(name = "support_max_resolution") val supportMaxResolution: String = "",
            @Json(name = "transparent_status") val transparentStatus: Int = 0,
            @Json(name = "type") val type: String = "",
            @Json(name = "unique_id") val uniqueId: String = "",
            @Json(name = "upload_index") val uploadIndex: Int = 0,
            @Json(name = "url") val url: String = "",
            @Json(name = "webp_url") val webpUrl: String = "",
            @Json(name = "width") val width: Int = 0
        ) {
            // Figure attached to a top-level item. It has the same fields as Person.Figure but is
            // a separate class, so a value of one cannot be passed where the other is expected.
            // Keeping the two shapes in step means editing both. originVideoDuration is the only
            // Double, so it alone accepts fractional numbers such as 12.5.
            @JsonClass(generateAdapter = true)
            data class Figure(
                @Json(name = "ap_id") val apId: String = "",
                @Json(name = "author_id") val authorId: String = "",
                @Json(name = "face_center") val faceCenter: Any? = null,
                @Json(name = "face_side_length") val faceSideLength: Int = 0,
                @Json(name = "height") val height: Int = 0,
                @Json(name = "id") val id: String = "",
                @Json(name = "is_matting") val isMatting: Int = 0,
                @Json(name = "order") val order: Int = 0,
                @Json(name = "origin_video_duration") val originVideoDuration: Double = 0.0,
                @Json(name = "pic_path") val picPath: String = "",
                @Json(name = "preview_lip_url") val previewLipUrl: String = "",
                @Json(name = "preview_video_url") val previewVideoUrl: String = "",
                @Json(name = "status") val status: Int = 0,
                @Json(name = "transparent_cover_url") val transparentCoverUrl: String = "",
                @Json(name = "transparent_url") val transparentUrl: String = "",
                @Json(name = "transparent_video_url") val transparentVideoUrl: String = "",
                @Json(name = "type") val type: String = "",
                @Json(name = "url") val url: String = "",
                @Json(name = "webp_path") val webpPath: String = "",
                @Json(name = "width") val width: Int = 0
            )

            // Person nested inside an item, matching Item7 field for field except person_list.
            // Here person_list is Any?, so a deeper person list arrives as raw maps and lists
            // rather than Person objects.
            @JsonClass(generateAdapter = true)
            data class Person(
                @Json(name = "audio_man_id") val audioManId: String = "",
                @Json(name = "author_id") val authorId: String = "",
                @Json(name = "categories") val categories: Any? = null,
                @Json(name = "cover") val cover: String = "",
                @Json(name = "default_audio_man_id") val defaultAudioManId: String = "",
                @Json(name = "end_time") val endTime: Int = 0,
                @Json(name = "fav") val fav: Int = 0,
                @Json(name = "figures") val figures: List<Figure?>? = null,
                @Json(name = "folder_id") val folderId: String = "",
                @Json(name = "gender") val gender: String = "",
                @Json(name = "grade") val grade: Int = 0,
                @Json(name = "height") val height: Int = 0,
                @Json(name = "id") val id: String = "",
                @Json(name = "is_case") val isCase: Int = 0,
                @Json(name = "is_effect") val isEffect: Int = 0,
                @Json(name = "is_lora_demo") val isLoraDemo: Boolean = false,
                @Json(name = "is_open") val isOpen: Int = 0,
                @Json(name = "is_seat_forbidden") val isSeatForbidden: Boolean = false,
                @Json(name = "material_tags") val materialTags: Any? = null,
                @Json(name = "name") val name: String = "",
                @Json(name = "order") val order: Int = 0,
                @Json(name = "origin_price") val originPrice: Int = 0,
                @Json(name = "person_list") val personList: Any? = null,
                @Json(name = "person_type") val personType: String = "",
                @Json(name = "pic_url") val picUrl: String = "",
                @Json(name = "reason") val reason: String = "",
                @Json(name = "status") val status: Int = 0,
                @Json(name = "support_max_resolution") val supportMaxResolution: String = "",
                @Json(name = "transparent_status") val transparentStatus: Int = 0,
                @Json(name = "type") val type: String = "",
                @Json(name = "unique_id") val uniqueId: String = "",
                @Json(name = "upload_index") val uploadIndex: Int = 0,
                @Json(name = "url") val url: String = "",
                @Json(name = "webp_url") val webpUrl: String = "",
                @Json(name = "width") val width: Int = 0
            ) {
                // Same fields as the item-level Figure, but scoped under Person. faceCenter is
                // untyped like the other Any? fields, so it may hold a map, a list or null
                // depending on the JSON.
                @JsonClass(generateAdapter = true)
                data class Figure(
                    @Json(name = "ap_id") val apId: String = "",
                    @Json(name = "author_id") val authorId: String = "",
                    @Json(name = "face_center") val faceCenter: Any? = null,
                    @Json(name = "face_side_length") val faceSideLength: Int = 0,
                    @Json(name = "height") val height: Int = 0,
                    @Json(name = "id") val id: String = "",
                    @Json(name = "is_matting") val isMatting: Int = 0,
                    @Json(name = "order") val order: Int = 0,
                    @Json(name = "origin_video_duration") val originVideoDuration: Double = 0.0,
                    @Json(name = "pic_path") val picPath: String = "",
                    @Json(name = "preview_lip_url") val previewLipUrl: String = "",
                    @Json(name = "preview_video_url") val previewVideoUrl: String = "",
                    @Json(name = "status") val status: Int = 0,
                    @Json(name = "transparent_cover_url") val transparentCoverUrl: String = "",
                    @Json(name = "transparent_url") val transparentUrl: String = "",
                    @Json(name = "transparent_video_url") val transparentVideoUrl: String = "",
                    @Json(name = "type") val type: String = "",
                    @Json(name = "url") val url: String = "",
                    @Json(name = "webp_path") val webpPath: String = "",
                    @Json(name = "width") val width: Int = 0
                )
            }
        }

        /**
         * Paging counters as sent by the server, each defaulting to 0. Nothing here checks them
         * against each other or against the list. For example, with size 20 and totalCount 45,
         * totalPage is not checked to be 3, and page is not checked to lie within totalPage.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0
        )
    }
}
