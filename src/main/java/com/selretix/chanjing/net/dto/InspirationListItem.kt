/*
 * One entry of the inspiration list response's list array; every field is nullable with a null
 * default, so Moshi still decodes entries that lack any key.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InspirationListItem(
    @Json(name = "anchor_info") val anchorInfo: InspirationAnchorInfo? = null,
    @Json(name = "author_info") val authorInfo: InspirationAuthorInfo? = null,
    @Json(name = "aweme_info") val awemeInfo: InspirationAwemeInfo? = null,
    @Json(name = "prevideo") val prevideo: String? = null
)
