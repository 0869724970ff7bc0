/*
 * Moshi-mapped request body that names a post, its opus type and an opinion type.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The caller must supply postId and opusType, while opinionType falls back to -1.
 */
@JsonClass(generateAdapter = true)
data class LikeStateRequest(
    @Json(name = "opus_id") val postId: String,
    @Json(name = "opus_type") val opusType: Int,
    @Json(name = "opinion_type") val opinionType: Int = -1
)
