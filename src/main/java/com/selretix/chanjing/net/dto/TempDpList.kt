/*
 * Defines the Moshi-generated JSON shapes for a paged list call: a Request carrying page and
 * page_size, and a Response holding a total, a list of items (each with nested figures) and page
 * info. Serialization and parsing are left entirely to Moshi codegen adapters; no method here
 * transforms data. Every property has a default, so keys missing from the JSON fall back to 0,
 * false, an empty string or an empty list instead of failing. For non-null properties, an explicit
 * JSON null still makes the generated adapter throw JsonDataException.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Being sealed, this class cannot be instantiated, and none of the nested classes extend it, so it
 * only groups Request and Response under one name.
 */
sealed class TempDpList {
    /**
     * The all_total count and page_info.total_count are separate fields, and no code here checks
     * that they agree or that list size matches page_info.size.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "all_total") val allTotal: Int = 0,
        @Json(name = "list") val list: List<Item5> = emptyList(),
        @Json(name = "page_info") val pageInfo: PageInfo = PageInfo()
    ) {
        /**
         * Only distribution_uids and video_check_result are nullable, so only those two accept a
         * JSON null. video_check_result is Any?, so Moshi fills it with whatever the JSON holds: a
         * Map, a List, a String, a Double, a Boolean or null. Numeric flags such as is_open stay
         * raw Ints, while fields such as is_new are real Booleans, so a JSON number sent for a
         * Boolean field fails parsing.
         */
        @JsonClass(generateAdapter = true)
        data class Item5(
            @Json(name = "audio_man_id") val audioManId: String = "",
            @Json(name = "audio_man_name") val audioManName: String = "",
            @Json(name = "audio_reason") val audioReason: String = "",
            @Json(name = "audio_remake_enable") val audioRemakeEnable: Boolean = false,
            @Json(name = "audio_remake_num") val audioRemakeNum: Int = 0,
            @Json(name = "audio_repeat_num") val audioRepeatNum: Int = 0,
            @Json(name = "audio_status") val audioStatus: Int = 0,
            @Json(name = "default_audio_man_id") val defaultAudioManId: String = "",
            @Json(name = "digital_person_type") val digitalPersonType: Int = 0,
            @Json(name = "distribution_type") val distributionType: Int = 0,
            @Json(name = "distribution_uids") val distributionUids: List<String>? = null,
            @Json(name = "end_time") val endTime: Int = 0,
            @Json(name = "err_reason") val errReason: String = "",
            @Json(name = "fav") val fav: Int = 0,
            @Json(name = "figures") val figures: List<Figure> = emptyList(),
            @Json(name = "gender") val gender: String = "",
            @Json(name = "height") val height: Int = 0,
            @Json(name = "id") val id: String = "",
            @Json(name = "is_case") val isCase: Int = 0,
            @Json(name = "is_effect") val isEffect: Int = 0,
            @Json(name = "is_new") val isNew: Boolean = false,
            @Json(name = "is_open") val isOpen: Int = 0,
            @Json(name = "landscape") val landscape: Boolean = false,
            @Json(name = "name") val name: String = "",
            @Json(name = "new_video") val newVideo: String = "",
            @Json(name = "order") val order: Int = 0,
            @Json(name = "original_dp_id") val originalDpId: String = "",
            @Json(name = "person_type") val personType: String = "",
            @Json(name = "pic_url") val picUrl: String = "",
            @Json(name = "progress") val progress: Int = 0,
            @Json(name = "reason") val reason: String = "",
            @Json(name = "status") val status: Int = 0,
            @Json(name = "support_max_resolution") val supportMaxResolution: String = "",
            @Json(name = "transparent_status") val transparentStatus: Int = 0,
            @Json(name = "transparent_task_id") val transparentTaskId: Int = 0,
            @Json(name = "tts_type") val ttsType: String = "",
            @Json(name = "type") val type: String = "",
            @Json(name = "upload_index") val uploadIndex: Int = 0,
            @Json(name = "url") val url: String = "",
            @Json(name = "video_check_result") val videoCheckResult: Any? = null,
            @Json(name = "webp_url") val webpUrl: String = "",
            @Json(name = "width") val width: Int = 0
        ) {
            // face_center is Any? and takes a Map, a List or a number as Moshi finds it.
            // origin_video_duration is a Double, so an integer such as 12 still parses as 12.0. An
            // Int field given 12.5 fails instead.
            @JsonClass(generateAdapter = true)
            data class Figure(
                @Json(name = "face_center") val faceCenter: Any? = null,
                @Json(name = "face_side_length") val faceSideLength: Int = 0,
                @Json(name = "face_side_length_4k") val faceSideLength4k: Int = 0,
                @Json(name = "height") val height: Int = 0,
                @Json(name = "id") val id: String = "",
                @Json(name = "order") val order: Int = 0,
                @Json(name = "origin_video_duration") val originVideoDuration: Double = 0.0,
                @Json(name = "origin_video_url") val originVideoUrl: String = "",
                @Json(name = "pic_path") val picPath: String = "",
                @Json(name = "preview_video_url") val previewVideoUrl: String = "",
                @Json(name = "status") val status: Int = 0,
                @Json(name = "support_max_resolution") val supportMaxResolution: String = "",
                @Json(name = "transparent_cover_url") val transparentCoverUrl: String = "",
                @Json(name = "transparent_preview_video_url") val transparentPreviewVideoUrl: String = "",
                @Json(name = "transparent_url") val transparentUrl: String = "",
                @Json(name = "transparent_video_url") val transparentVideoUrl: String = "",
                @Json(name = "type") val type: String = "",
                @Json(name = "url") val url: String = "",
                @Json(name = "webp_path") val webpPath: String = "",
                @Json(name = "width") val width: Int = 0
            )
        }

        /**
         * Page counts are taken as sent. Nothing here derives total_page from total_count and
         * size, so 0 means either absent or zero.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page") val page: Int = 0,
            @Json(name = "size") val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0
        )
    }

    /**
     * Moshi writes both fields even at their defaults, so Request() sends page 0 and page_size 0.
     * Callers must set real values for whatever paging the server expects.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 0,
        @Json(name = "page_size") val pageSize: Int = 0
    )
}
