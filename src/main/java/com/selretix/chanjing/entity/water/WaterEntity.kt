/*
 * Holds the task_id read from JSON, and a missing key yields 0.
 */
package com.selretix.chanjing.entity.water

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaterEntity(
    @Json(name = "task_id")
    val taskId: Int = 0
)
