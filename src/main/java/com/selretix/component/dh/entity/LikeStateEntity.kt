/*
 * Moshi-parsed like state of one post, with the JSON opus_id read into postId.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with a default, so a missing key yields 0, an empty string or -1.
 */
@JsonClass(generateAdapter = true)
data class LikeStateEntity(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "uid") val uid: Int? = 0,
    @Json(name = "opus_id") val postId: String? = "",
    @Json(name = "opus_type") val opusType: Int? = -1,
    @Json(name = "opinion_type") val opinionType: Int? = -1
)
