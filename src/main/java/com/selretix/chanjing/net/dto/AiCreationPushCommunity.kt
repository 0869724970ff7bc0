package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Publishes an existing AI-creation task (matched by [Request.aiCreationId])
 * to the community.
 *
 * Wire body:
 * ```
 * {
 *   "ai_creation_id": "...",
 *   "desc":           "",
 *   "creation_type":  1,
 *   "tag_ids":        [id1, id2, ...],
 *   "opus_url":       "...",
 *   "name":           "..."
 * }
 * ```
 */
sealed class AiCreationPushCommunity {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "ai_creation_id") val aiCreationId: String,
        @Json(name = "desc") val desc: String = "",
        @Json(name = "creation_type") val creationType: Int = 1,
        @Json(name = "tag_ids") val tagIds: List<Long>,
        @Json(name = "opus_url") val opusUrl: String,
        @Json(name = "name") val name: String,
    ) : AiCreationPushCommunity()
}
