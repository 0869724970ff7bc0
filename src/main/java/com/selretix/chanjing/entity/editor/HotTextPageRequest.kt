/*
 * Paged request for a list of aweme IDs; built without arguments, it carries an empty ID list,
 * page 1 and a page size of 1000.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextPageRequest(
    @Json(name = "aweme_ids") val awemeIds: List<String> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "page_size") val pageSize: Int = 1000,
)
