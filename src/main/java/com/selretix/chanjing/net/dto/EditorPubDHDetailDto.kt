/*
 * Models the JSON bodies of a detail lookup as Kotlin types that Moshi reads and writes through
 * generated adapters. Request sends one id, and Response carries the returned record back.
 * Response holds an optional list of Figure entries and an optional list of Person entries, and
 * each Person repeats almost the whole Response shape with its own Figure list. Every property has
 * a default, so a key missing from the JSON decodes to that default instead of failing. The
 * classes have no behaviour beyond what data classes generate, so all logic lives in the adapters
 * and in the code that reads these values.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed base with no members of its own, so a when over an EditorPubDHDetailDto value is
 * exhaustive with just the Request and Response branches.
 */
sealed class EditorPubDHDetailDto {
    /**
     * Because id has a default, Request() compiles and its generated adapter writes it as
     * {"id":""}, since codegen adapters write every non-null property. A caller that means to look
     * something up has to pass the id explicitly.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id")
        val id: String = ""
    ) : EditorPubDHDetailDto()

    /**
     * Field types decide which JSON values decode. Int fields such as width accept only whole
     * numbers, so 720 works but 720.5 makes Moshi throw. The flag-like Int fields (isCase, isOpen,
     * isEffect) need numbers, while isLoraDemo and isSeatForbidden need true or false. A JSON null
     * on a non-null field such as name throws in the generated adapter, whereas an absent key just
     * takes the default. figures and personList stay null when their key is missing or null, and
     * become an empty list for [].
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "audio_man_id")
        val audioManId: String = "",
        @Json(name = "author_id")
        val authorId: String = "",
        @Json(name = "categories")
        val categories: Any? = null,
        @Json(name = "cover")
        val cover: String = "",
        @Json(name = "default_audio_man_id")
        val defaultAudioManId: String = "",
        @Json(name = "end_time")
        val endTime: Int = 0,
        @Json(name = "fav")
        val fav: Int = 0,
        @Json(name = "figures")
        val figures: List<Figure>? = null,
        @Json(name = "folder_id")
        val folderId: String = "",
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
        @Json(name = "person_list")
        val personList: List<Person>? = null,
        @Json(name = "person_type")
        val personType: String = "",
        @Json(name = "pic_url")
        val picUrl: String = "",
        @Json(name = "reason")
        val reason: String = "",
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "support_max_resolution")
        val supportMaxResolution: String = "",
        @Json(name = "transparent_status")
        val transparentStatus: Int = 0,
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
    ) : EditorPubDHDetailDto() {
        // Entry of Response.figures. faceCenter stays null when face_center is missing or null, so
        // readers must null-check it before using the coordinates. originVideoDuration is a
        // Double, so both 12 and 12.5 decode, unlike the Int fields beside it.
        @JsonClass(generateAdapter = true)
        data class Figure(
            @Json(name = "ap_id")
            val apId: String = "",
            @Json(name = "author_id")
            val authorId: String = "",
            @Json(name = "face_center")
            val faceCenter: FaceCenter? = null,
            @Json(name = "face_side_length")
            val faceSideLength: Int = 0,
            @Json(name = "height")
            val height: Int = 0,
            @Json(name = "id")
            val id: String = "",
            @Json(name = "is_matting")
            val isMatting: Int = 0,
            @Json(name = "order")
            val order: Int = 0,
            @Json(name = "origin_video_duration")
            val originVideoDuration: Double = 0.0,
            @Json(name = "pic_path")
            val picPath: String = "",
            @Json(name = "preview_lip_url")
            val previewLipUrl: String = "",
            @Json(name = "preview_video_url")
            val previewVideoUrl: String = "",
            @Json(name = "status")
            val status: Int = 0,
            @Json(name = "transparent_cover_url")
            val transparentCoverUrl: String = "",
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
            // Both coordinates default to 0, so an object missing center_y decodes with centerY =
            // 0, which cannot be told apart from an explicit 0. Only a missing or null face_center
            // leaves the parent's faceCenter null.
            @JsonClass(generateAdapter = true)
            data class FaceCenter(
                @Json(name = "center_x")
                val centerX: Int = 0,
                @Json(name = "center_y")
                val centerY: Int = 0
            )
        }

        // Has the same keys and types as Response except person_list, which is Any? here, so only
        // one level of people is typed and a nested list arrives as raw Moshi lists and maps.
        // categories and materialTags are also untyped, so they decode to plain maps, lists,
        // strings, Doubles or Booleans that readers must cast. Person is a separate class from
        // Response, so turning one into the other means copying fields one by one.
        @JsonClass(generateAdapter = true)
        data class Person(
            @Json(name = "audio_man_id")
            val audioManId: String = "",
            @Json(name = "author_id")
            val authorId: String = "",
            @Json(name = "categories")
            val categories: Any? = null,
            @Json(name = "cover")
            val cover: String = "",
            @Json(name = "default_audio_man_id")
            val defaultAudioManId: String = "",
            @Json(name = "end_time")
            val endTime: Int = 0,
            @Json(name = "fav")
            val fav: Int = 0,
            @Json(name = "figures")
            val figures: List<Figure>? = null,
            @Json(name = "folder_id")
            val folderId: String = "",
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
            @Json(name = "person_list")
            val personList: Any? = null,
            @Json(name = "person_type")
            val personType: String = "",
            @Json(name = "pic_url")
            val picUrl: String = "",
            @Json(name = "reason")
            val reason: String = "",
            @Json(name = "status")
            val status: Int = 0,
            @Json(name = "support_max_resolution")
            val supportMaxResolution: String = "",
            @Json(name = "transparent_status")
            val transparentStatus: Int = 0,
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
            // Has the same fields and defaults as Response.Figure but is a distinct class. The
            // generated equals checks the class first, so a Person.Figure never equals a
            // Response.Figure even when every value matches, and one cannot be passed where the
            // other is expected.
            @JsonClass(generateAdapter = true)
            data class Figure(
                @Json(name = "ap_id")
                val apId: String = "",
                @Json(name = "author_id")
                val authorId: String = "",
                @Json(name = "face_center")
                val faceCenter: FaceCenter? = null,
                @Json(name = "face_side_length")
                val faceSideLength: Int = 0,
                @Json(name = "height")
                val height: Int = 0,
                @Json(name = "id")
                val id: String = "",
                @Json(name = "is_matting")
                val isMatting: Int = 0,
                @Json(name = "order")
                val order: Int = 0,
                @Json(name = "origin_video_duration")
                val originVideoDuration: Double = 0.0,
                @Json(name = "pic_path")
                val picPath: String = "",
                @Json(name = "preview_lip_url")
                val previewLipUrl: String = "",
                @Json(name = "preview_video_url")
                val previewVideoUrl: String = "",
                @Json(name = "status")
                val status: Int = 0,
                @Json(name = "transparent_cover_url")
                val transparentCoverUrl: String = "",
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
                // Also separate from Response.Figure.FaceCenter, so code that handles face centres
                // from both paths needs either two overloads or a mapping between the two types.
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
}
