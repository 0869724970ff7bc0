/*
 * Request body with an event and a type, both required; the JSON keys match the property names.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoviceGuideTaskCompleteBody(
    val event: String,
    val type: String
)
