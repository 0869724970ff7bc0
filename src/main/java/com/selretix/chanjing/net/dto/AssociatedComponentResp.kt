/*
 * Reads the "clue_aweme" array of component entries; a missing array stays null, not empty.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociatedComponentResp(
    @Json(name = "clue_aweme") val clueAweme: List<AssociatedComponentItem>? = null,
)
