/*
 * Moshi-generated body whose text property maps to the JSON key account_positioning.
 */
package com.selretix.chanjing.ui.script.positioning

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountPositioningData(
    @Json(name = "account_positioning") val text: String,
)
