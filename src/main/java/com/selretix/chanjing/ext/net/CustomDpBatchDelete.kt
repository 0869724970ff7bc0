/*
 * Holds a list of ids, which defaults to null when unset or absent from JSON.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomDpBatchDelete(
    @Json(name = "ids")
    val ids: List<String>? = null
)
