/*
 * Holds one page of custom digital-person items with its paging info; either may be null when
 * absent.
 */
package com.selretix.chanjing.entity.custom

import com.selretix.chanjing.entity.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomDigitalPersonListData(
    @Json(name = "page_info")
    val pageInfo: PageInfo? = null,
    val list: MutableList<CustomDigitalPersonItem>? = null,
)
