/*
 * Request body that reports a completed task item within an activity, serialized under snake_case
 * keys.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults are item code "sign" and item type 1, so callers usually pass only activityId.
 */
@JsonClass(generateAdapter = true)
data class NotifySignTaskCompleteRequestBody(
    @Json(name = "activity_id")
    val activityId: String = "",
    @Json(name = "item_code")
    val itemCode: String = "sign",
    @Json(name = "item_type")
    val itemType: Int = 1
)
