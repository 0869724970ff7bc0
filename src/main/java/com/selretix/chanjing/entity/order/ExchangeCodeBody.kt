/*
 * Request body carrying a single exchange code under the JSON key "code".
 */
package com.selretix.chanjing.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeCodeBody(
    @Json(name = "code")
    val code: String = "",
)
