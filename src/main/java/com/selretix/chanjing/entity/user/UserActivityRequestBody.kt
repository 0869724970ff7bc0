/*
 * Request body that sends the wanted activity types under the activity_type key.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActivityRequestBody(
    @Json(name = "activity_type")
    val activityType: IntArray = intArrayOf()
) {}
