/*
 * Moshi-mapped page: list may be null, but page_info must be present to decode.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiPage(
    val list: List<OralAiTask>?,
    @Json(name = "page_info") val info: OralAiPageInfo,
)
