/*
 * Models the JSON request and response for fetching a paged list of custom digital persons,
 * serialized by Moshi adapters generated from the JsonClass annotations. Request carries the query
 * fields in snake_case keys. It defaults to page 1 with a page size of 9999, so one call asks for
 * up to 9999 entries, and its optional filters start as null. Response nests DigitalPerson
 * entries, each with optional Figure items, plus PageInfo totals. Most response fields are
 * nullable or defaulted, so an absent key falls back to its Kotlin default instead of failing. An
 * absent or null DigitalPerson id, which has no default, makes the generated adapter reject the
 * whole response.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 自定义数字人列表相关 DTO。
 */
sealed class CustomDigitalPersonListDto {

    /**
     * 请求参数
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page")
        val page: Int = 1,
        @Json(name = "page_size")
        val pageSize: Int = 9999,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "filter_avatar")
        val filterAvatar: Boolean = false,

        @Json(name = "status")
        val status: String? = null,

        @Json(name = "source")
        val source: String?  = null,

        @Json(name = "folder_id")
        val folderId: String? = null
    ) : CustomDigitalPersonListDto()

    /**
     * 响应数据
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list")
        val list: List<DigitalPerson>? = emptyList(),
        @Json(name = "page_info")
        val pageInfo: PageInfo? = null
    ) : CustomDigitalPersonListDto() {

        /**
         * 单个自定义数字人
         */
        @JsonClass(generateAdapter = true)
        data class DigitalPerson(

            @Json(name = "id")
            val id: String,

            @Json(name = "name")
            val name: String? = null,

            @Json(name = "landscape")
            val landscape: Boolean = false,

            @Json(name = "type")
            val type: String? = null,

            @Json(name = "url")
            val url: String? = null,

            @Json(name = "person_type")
            val personType: String = "",

            @Json(name = "pic_url")
            val picUrl: String? = null,

            @Json(name = "webp_url")
            val webpUrl: String? = null,

            @Json(name = "width")
            val width: Int? = null,

            @Json(name = "height")
            val height: Int? = null,

            @Json(name = "audio_man_id")
            val audioManId: String? = null,

            @Json(name = "figures")
            val figures: List<Figure>? = null,

            @Json(name = "origin_video_duration")
            val originVideoDuration: Double = 0.0,

            @Json(name = "preview_video_url")
            val previewVideoUrl: String = "",

            @Json(name = "gender")
            val gender: String? = null,

            @Json(name = "order")
            val order: Int? = null,

            @Json(name = "status")
            val status: Int? = null,

            @Json(name = "err_reason")
            val errReason: String = "",

            @Json(name = "is_case")
            val isCase: Int? = null,

            @Json(name = "upload_index")
            val uploadIndex: Int? = null,

            @Json(name = "is_effect")
            val isEffect: Int? = null,

            @Json(name = "is_open")
            val isOpen: Int? = null,

            @Json(name = "is_new")
            val isNew: Boolean = false,

            @Json(name = "new_video")
            val newVideo: String = "",
            @Json(name = "start_time")
            val startTime: Long? = null,
            @Json(name = "end_time")
            val endTime: Long?= null,
            @Json(name = "reason")
            val reason: String?=null,
            @Json(name = "video_check_result")
            val videoCheckResult: List<String>? = emptyList(),
            @Json(name = "audio_status")
            val audioStatus: Int = 0,
            @Json(name = "audio_reason")
            val audioReason: String = "",
            @Json(name = "audio_remake_num")
            val audioRemakeNum: Int = 0,
            @Json(name = "audio_remake_enable")
            val audioRemakeEnable: Boolean = false,
            @Json(name = "audio_repeat_num")
            val audioRepeatNum: Int = 0,
            @Json(name = "customised_end_time")
            val customisedEndTime: String? = "",
        ) {
            // One item of DigitalPerson.figures. Its id and type are non-null with no defaults, so
            // the generated adapter throws when either key is missing or null, and that failure
            // aborts parsing of the enclosing Response. Width, height, order and status fall back
            // to 0 only when their keys are absent. An explicit JSON null for any of these
            // non-null Int fields is also rejected. For example, an item whose height is null
            // fails the whole list, while an item that omits height parses with height 0.
            @JsonClass(generateAdapter = true)
            data class Figure(
                @Json(name = "id")
                val id: String,

                @Json(name = "pic_path")
                val picPath: String? = null,

                @Json(name = "webp_path")
                val webpPath: String? = null,

                @Json(name = "type")
                val type: String,

                @Json(name = "url")
                val url: String? = null,

                @Json(name = "width")
                val width: Int = 0,

                @Json(name = "height")
                val height: Int = 0,

                @Json(name = "order")
                val order: Int = 0,

                @Json(name = "status")
                val status: Int = 0,
            )
        }

        /**
         * 分页信息
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page")
            val page: Int? = null,

            @Json(name = "size")
            val size: Int? = null,

            @Json(name = "total_count")
            val totalCount: Int? = null,

            @Json(name = "total_page")
            val totalPage: Int? = null
        )
    }
}
