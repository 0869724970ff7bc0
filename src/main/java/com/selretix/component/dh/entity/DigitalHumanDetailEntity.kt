/*
 * Describes one digital-human record as JSON data, with each property bound to a snake_case key
 * through Moshi's @Json names. Its nested error details are held in an ErrorReason.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so DigitalHumanDetailEntity() builds a record with empty strings,
 * false flags, an empty list and a blank ErrorReason. materialTags is typed Any? and so has no
 * fixed shape.
 */
data class DigitalHumanDetailEntity(

    @Json(name = "audio_clone")
    val audioClone: Boolean = false,

    @Json(name = "audio_denoised")
    val audioDenoised: Boolean = false,

    @Json(name = "audio_man_id")
    val audioManId: String = "",

    @Json(name = "auth_file")
    val authFile: String = "",

    @Json(name = "auth_id")
    val authId: String = "",

    @Json(name = "auth_type")
    val authType: String = "",

    @Json(name = "cover")
    val cover: String = "",

    @Json(name = "err_phase")
    val errPhase: String = "",

    @Json(name = "error_reason")
    val errorReason: ErrorReason = ErrorReason(),

    @Json(name = "id")
    val id: String = "",

    @Json(name = "material_tags")
    val materialTags: Any? = null,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "quality_check_id")
    val qualityCheckId: String = "",

    @Json(name = "raw_trained_file")
    val rawTrainedFile: String = "",

    @Json(name = "trained_file")
    val trainedFile: String = "",

    @Json(name = "video_check_result")
    val videoCheckResult: List<String> = emptyList()
)
