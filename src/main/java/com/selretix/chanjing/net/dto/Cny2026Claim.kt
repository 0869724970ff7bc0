/*
 * Pairs the request and reply of a claim call; the request names an activity and task, both
 * defaulting to empty strings.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class Cny2026Claim {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "activity_id") val activityId: String = "",
        @Json(name = "task_id") val taskId: String = "",
    ) : Cny2026Claim()

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "claimed") val claimed: Boolean = true,
        @Json(name = "reward_amount") val rewardAmount: Long = 0,
        @Json(name = "validity_days") val validityDays: Long = 0,
        @Json(name = "msg") val msg: String? = null,
    ) : Cny2026Claim()
}
