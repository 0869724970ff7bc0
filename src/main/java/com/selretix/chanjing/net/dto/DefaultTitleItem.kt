/*
 * Moshi-parsed pair of a short tag and a long prompt; a missing JSON key leaves null.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultTitleItem(
    @Json(name = "short_tag") val shortTag: String? = null,
    @Json(name = "long_prompt") val longPrompt: String? = null
)
