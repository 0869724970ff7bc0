/*
 * Defines the Moshi-serialized shapes for one detail call. Request carries a single id out, and
 * Response is decoded from the reply into a flat record. That record holds a list of Figure
 * entries, and each entry may hold a FaceCenter point. Generated adapters map each snake_case JSON
 * key to its camelCase property through the @Json names, so renaming a property keeps the wire
 * format but editing a name string changes it. Every property has a default, so each class can be
 * built with no arguments and decoded from partial JSON.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sealed class only groups the nested types under one name. Request and Response do not extend
 * it, so values of those types are never CustomDpDetail instances.
 */
sealed class CustomDpDetail {
    /**
     * The generated adapter encodes this as a JSON object with one id key. An id that was never
     * set is still written, as an empty string.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id")
        val id: String = ""
    )


    /**
     * When a key is missing from the reply, the generated adapter leaves that property at its
     * Kotlin default, so an empty object decodes to zeros, false, empty strings and an empty
     * figures list. An explicit JSON null for any non-nullable property makes the adapter throw
     * instead. materialTags and videoCheckResult are typed Any?, so they hold whatever Moshi's
     * standard object adapter builds: maps, lists, strings, doubles, booleans or null. Identifier
     * types differ: id is a String while transparentTaskId is an Int.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "audio_man_id")
        val audioManId: String = "",
        @Json(name = "audio_man_name")
        val audioManName: String = "",
        @Json(name = "audio_reason")
        val audioReason: String = "",
        @Json(name = "audio_remake_enable")
        val audioRemakeEnable: Boolean = false,
        @Json(name = "audio_remake_num")
        val audioRemakeNum: Int = 0,
        @Json(name = "audio_repeat_num")
        val audioRepeatNum: Int = 0,
        @Json(name = "audio_status")
        val audioStatus: Int = 0,
        @Json(name = "create_time")
        val createTime: String = "",
        @Json(name = "customised_end_time")
        val customisedEndTime: String = "",
        @Json(name = "customised_type")
        val customisedType: Int = 0,
        @Json(name = "default_audio_man_id")
        val defaultAudioManId: String = "",
        @Json(name = "digital_person_type")
        val digitalPersonType: Int = 0,
        @Json(name = "end_time")
        val endTime: Int = 0,
        @Json(name = "err_phase")
        val errPhase: String = "",
        @Json(name = "err_reason")
        val errReason: String = "",
        @Json(name = "fav")
        val fav: Int = 0,
        @Json(name = "figures")
        val figures: List<Figure> = listOf(),
        @Json(name = "gender")
        val gender: String = "",
        @Json(name = "height")
        val height: Int = 0,
        @Json(name = "id")
        val id: String = "",
        @Json(name = "is_case")
        val isCase: Int = 0,
        @Json(name = "is_effect")
        val isEffect: Int = 0,
        @Json(name = "is_in_ep_team")
        val isInEpTeam: Boolean = false,
        @Json(name = "is_new")
        val isNew: Boolean = false,
        @Json(name = "is_open")
        val isOpen: Int = 0,
        @Json(name = "is_spendable")
        val isSpendable: Boolean = false,
        @Json(name = "landscape")
        val landscape: Boolean = false,
        @Json(name = "material_tags")
        val materialTags: Any? = null,
        @Json(name = "name")
        val name: String = "",
        @Json(name = "new_video")
        val newVideo: String = "",
        @Json(name = "order")
        val order: Int = 0,
        @Json(name = "person_type")
        val personType: String = "",
        @Json(name = "pic_url")
        val picUrl: String = "",
        @Json(name = "progress")
        val progress: Int = 0,
        @Json(name = "reason")
        val reason: String = "",
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "support_max_resolution")
        val supportMaxResolution: String = "",
        @Json(name = "transparent_status")
        val transparentStatus: Int = 0,
        @Json(name = "transparent_task_id")
        val transparentTaskId: Int = 0,
        @Json(name = "tts_type")
        val ttsType: String = "",
        @Json(name = "type")
        val type: String = "",
        @Json(name = "upload_index")
        val uploadIndex: Int = 0,
        @Json(name = "url")
        val url: String = "",
        @Json(name = "video_check_result")
        val videoCheckResult: Any? = null,
        @Json(name = "webp_url")
        val webpUrl: String = "",
        @Json(name = "width")
        val width: Int = 0
    ) {
        // One entry of figures. faceCenter is the only nullable property here, so a figure without
        // that key, or with it set to null, decodes with null rather than failing. Properties
        // typed Int need whole numbers in the JSON, while originVideoDuration also takes
        // fractions.
        @JsonClass(generateAdapter = true)
        data class Figure(
            @Json(name = "face_center")
            val faceCenter: FaceCenter? = null,
            @Json(name = "face_side_length")
            val faceSideLength: Int = 0,
            @Json(name = "face_side_length_4k")
            val faceSideLength4k: Int = 0,
            @Json(name = "height")
            val height: Int = 0,
            @Json(name = "id")
            val id: String = "",
            @Json(name = "order")
            val order: Int = 0,
            @Json(name = "origin_video_duration")
            val originVideoDuration: Double = 0.0,
            @Json(name = "origin_video_url")
            val originVideoUrl: String = "",
            @Json(name = "pic_path")
            val picPath: String = "",
            @Json(name = "preview_video_url")
            val previewVideoUrl: String = "",
            @Json(name = "status")
            val status: Int = 0,
            @Json(name = "support_max_resolution")
            val supportMaxResolution: String = "",
            @Json(name = "transparent_cover_url")
            val transparentCoverUrl: String = "",
            @Json(name = "transparent_preview_video_url")
            val transparentPreviewVideoUrl: String = "",
            @Json(name = "transparent_url")
            val transparentUrl: String = "",
            @Json(name = "transparent_video_url")
            val transparentVideoUrl: String = "",
            @Json(name = "type")
            val type: String = "",
            @Json(name = "url")
            val url: String = "",
            @Json(name = "webp_path")
            val webpPath: String = "",
            @Json(name = "width")
            val width: Int = 0
        ) {
            // A point given as two whole-number coordinates. A missing key falls back to 0, so a
            // real 0 cannot be told apart from an absent value.
            @JsonClass(generateAdapter = true)
            data class FaceCenter(
                @Json(name = "center_x")
                val centerX: Int = 0,
                @Json(name = "center_y")
                val centerY: Int = 0
            )
        }
    }
}
