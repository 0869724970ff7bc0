/*
 * Holds a progress snapshot: an id, integer status and progress, and an optional
 * CustomDigitalPersonItem.
 */
package com.selretix.chanjing.entity.clone

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; any missing JSON key falls back to an empty string, zero or a null
 * person.
 */
@JsonClass(generateAdapter = true)
data class CustomDpProgressData(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "progress")
    val progress: Int = 0,
    @Json(name = "person")
    val person: CustomDigitalPersonItem? = null,
)
