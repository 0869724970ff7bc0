/*
 * Wraps one page of custom voice entries with its paging details; both fields are null when absent
 * from the JSON.
 */
package com.selretix.chanjing.entity.custom

import com.selretix.chanjing.entity.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomAudioManListData(
    @Json(name = "page_info")
    val pageInfo: PageInfo? = null,
    val list: List<CustomAudioManItem>? = null,
)
