/*
 * Defines the Moshi-mapped JSON shapes for a paged list query. A Request body carries keyword,
 * page, page size and status. A Response holds the list of items, paging info and a real-person
 * count. Every class uses a generated adapter, and every property has a default, so a missing key
 * decodes to that default instead of failing. Response nests Item9, which nests Figure, following
 * the JSON nesting of list entries and their figures.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request is declared here as a subclass of this sealed parent. Response is nested inside it but
 * declares no supertype, so it is not a CustomDHListDto and cannot be matched as one in a `when`
 * over this type.
 */
sealed class CustomDHListDto {

    /**
     * The generated adapter writes every property, defaults included. A bare Request() therefore
     * serializes with keyword "", page 0, page_size 0 and status "normal". The paging values sent
     * are only what the caller passes, since nothing here fills them in.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "keyword")   val keyword: String  = "",
        @Json(name = "page")      val page: Int        = 0,
        @Json(name = "page_size") val pageSize: Int    = 0,
        @Json(name = "status")    val status: String   = "normal",
    ) : CustomDHListDto()

    /**
     * Absent keys are filled from defaults. A body with no list yields an empty list, a PageInfo
     * of zeros and a realPersonNum of 0. An explicit JSON null for any non-nullable property here
     * makes the generated adapter throw instead of falling back to the default.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list")             val list: List<Item9> = emptyList(),
        @Json(name = "page_info")        val pageInfo: PageInfo = PageInfo(),
        @Json(name = "real_person_num")  val realPersonNum: Int = 0,
    ) {
        /**
         * Holds one list entry. figures is the only nullable list, so it stays null when the key
         * is absent or null, while videoCheckResult defaults to empty. materialTags is typed Any?,
         * so Moshi returns whatever the JSON held as a Map, List, String, Double, Boolean or null,
         * and it must be type-checked before use. Fields such as width, height, status and url are
         * read from the item's own keys and are independent of the same-named fields inside each
         * Figure.
         */
        @JsonClass(generateAdapter = true)
        data class Item9(
            @Json(name = "audio_man_id")             val audioManId: String = "",
            @Json(name = "audio_man_name")           val audioManName: String = "",
            @Json(name = "audio_reason")             val audioReason: String = "",
            @Json(name = "audio_remake_enable")      val audioRemakeEnable: Boolean = false,
            @Json(name = "audio_remake_num")         val audioRemakeNum: Int = 0,
            @Json(name = "audio_repeat_num")         val audioRepeatNum: Int = 0,
            @Json(name = "audio_status")             val audioStatus: Int = 0,
            @Json(name = "create_time")              val createTime: String = "",
            @Json(name = "customised_end_time")      val customisedEndTime: String = "",
            @Json(name = "customised_type")          val customisedType: Int = 0,
            @Json(name = "default_audio_man_id")     val defaultAudioManId: String = "",
            @Json(name = "digital_person_type")      val digitalPersonType: Int = 0,
            @Json(name = "end_time")                 val endTime: Int = 0,
            @Json(name = "err_phase")                val errPhase: String = "",
            @Json(name = "err_reason")               val errReason: String = "",
            @Json(name = "fav")                      val fav: Int = 0,
            @Json(name = "figures")                  val figures: List<Figure>? = null,
            @Json(name = "gender")                   val gender: String = "",
            @Json(name = "height")                   val height: Int = 0,
            @Json(name = "id")                       val id: String = "",
            @Json(name = "is_case")                  val isCase: Int = 0,
            @Json(name = "is_effect")                val isEffect: Int = 0,
            @Json(name = "is_in_ep_team")            val isInEpTeam: Boolean = false,
            @Json(name = "is_new")                   val isNew: Boolean = false,
            @Json(name = "is_open")                  val isOpen: Int = 0,
            @Json(name = "is_spendable")             val isSpendable: Boolean = false,
            @Json(name = "landscape")                val landscape: Boolean = false,
            @Json(name = "material_tags")            val materialTags: Any? = null,
            @Json(name = "name")                     val name: String = "",
            @Json(name = "new_video")                val newVideo: String = "",
            @Json(name = "order")                    val order: Int = 0,
            @Json(name = "person_type")              val personType: String = "",
            @Json(name = "pic_url")                  val picUrl: String = "",
            @Json(name = "progress")                 val progress: Int = 0,
            @Json(name = "reason")                   val reason: String = "",
            @Json(name = "status")                   val status: Int = 0,
            @Json(name = "support_max_resolution")   val supportMaxResolution: String = "",
            @Json(name = "transparent_status")       val transparentStatus: Int = 0,
            @Json(name = "transparent_task_id")      val transparentTaskId: Int = 0,
            @Json(name = "tts_type")                 val ttsType: String = "",
            @Json(name = "type")                     val type: String = "",
            @Json(name = "upload_index")             val uploadIndex: Int = 0,
            @Json(name = "url")                      val url: String = "",
            @Json(name = "video_check_result")       val videoCheckResult: List<Any> = emptyList(),
            @Json(name = "webp_url")                 val webpUrl: String = "",
            @Json(name = "width")                    val width: Int = 0,
        ) {
            // Describes one figure of an item. faceCenter is untyped in the same way as
            // materialTags. originVideoDuration is the only floating-point field and defaults to
            // 0.0. An integer JSON value such as 12 still decodes into it as 12.0.
            @JsonClass(generateAdapter = true)
            data class Figure(
                @Json(name = "face_center")                  val faceCenter: Any? = null,
                @Json(name = "face_side_length")             val faceSideLength: Int = 0,
                @Json(name = "face_side_length_4k")          val faceSideLength4k: Int = 0,
                @Json(name = "height")                       val height: Int = 0,
                @Json(name = "id")                           val id: String = "",
                @Json(name = "order")                        val order: Int = 0,
                @Json(name = "origin_video_duration")        val originVideoDuration: Double = 0.0,
                @Json(name = "origin_video_url")             val originVideoUrl: String = "",
                @Json(name = "pic_path")                     val picPath: String = "",
                @Json(name = "preview_video_url")            val previewVideoUrl: String = "",
                @Json(name = "status")                       val status: Int = 0,
                @Json(name = "support_max_resolution")       val supportMaxResolution: String = "",
                @Json(name = "transparent_cover_url")        val transparentCoverUrl: String = "",
                @Json(name = "transparent_preview_video_url") val transparentPreviewVideoUrl: String = "",
                @Json(name = "transparent_url")              val transparentUrl: String = "",
                @Json(name = "transparent_video_url")        val transparentVideoUrl: String = "",
                @Json(name = "type")                         val type: String = "",
                @Json(name = "url")                          val url: String = "",
                @Json(name = "webp_path")                    val webpPath: String = "",
                @Json(name = "width")                        val width: Int = 0,
            )
        }

        /**
         * Paging metadata for the response. All four counters default to 0 when absent, so a
         * missing page_info cannot be told apart from an empty result reported as page 0 with 0
         * total pages.
         */
        @JsonClass(generateAdapter = true)
        data class PageInfo(
            @Json(name = "page")       val page: Int = 0,
            @Json(name = "size")       val size: Int = 0,
            @Json(name = "total_count") val totalCount: Int = 0,
            @Json(name = "total_page") val totalPage: Int = 0,
        )
    }
}
