/*
 * Carries the JSON status reply for one aweme_id transfer, read through Moshi.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses each default when a key is absent.
 */
@JsonClass(generateAdapter = true)
data class HotTextVideo2ScriptData(
  @Json(name = "aweme_id") val awemeId: String = "",
  @Json(name = "transfer_status") val transferStatus: Int = 0,
  @Json(name = "transfer_status_desc") val transferStatusDesc: String = "",
  @Json(name = "transferred") val transferred: Boolean = false,
)
