/*
 * Moshi model for the V3 submit reply; a missing "data" key decodes to an empty string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AICreateSubmitV3Response(
    @Json(name = "data") val data: String = ""
)
