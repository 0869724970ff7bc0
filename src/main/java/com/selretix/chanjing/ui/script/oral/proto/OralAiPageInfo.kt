/*
 * Page position parsed from JSON by Moshi's generated adapter, with total read from total_page.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiPageInfo(
    val page: Int,
    @Json(name = "total_page") val total: Int,
)
