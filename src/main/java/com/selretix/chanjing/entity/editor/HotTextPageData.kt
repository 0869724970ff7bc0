/*
 * One page of HotTextPageItem entries. An explicit JSON null for `page_info` yields null, while an
 * absent key yields default paging.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextPageData(
    @Json(name = "list") val list: List<HotTextPageItem> = emptyList(),
    @Json(name = "page_info") val pageInfo: HotTextPageInfo? = HotTextPageInfo(),
)
