/*
 * Models one custom digital person read from JSON through Moshi's generated adapters, with its
 * figures nested as a list of Figure records.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If landscape, type or person_type is missing, the generated adapter fails; create_time may be
 * absent and falls back to null.
 */
@JsonClass(generateAdapter = true)
data class CustomDigitalPersonDetailResponse(
    val id: String?,
    val name: String?,
    val gender: String?,
    val landscape: Boolean,
    val type: String,
    @Json(name = "person_type")
    val personType: String,
    val url: String?,
    @Json(name = "webp_url")
    val webpUrl: String?,
    val width: Int?,
    val height: Int?,
    @Json(name = "audio_man_id")
    val audioManId: String?,
    @Json(name = "create_time")
    val createTime: String? = null,
    val figures: List<Figure>?,
) {

    /**
     * Every field but webp_path is non-nullable, so each figure entry must carry all of them.
     */
    @JsonClass(generateAdapter = true)
    data class Figure(
        val id: String,
        @Json(name = "pic_path")
        val picPath: String,
        @Json(name = "webp_path")
        val webpPath: String?,
        val type: String,
        val url: String,
        val width: Int,
        val height: Int,
        val order: Int,
        val status: Int,
    )
}
