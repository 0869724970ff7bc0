/*
 * Holds one page of video projects decoded from JSON by Moshi.
 */
package com.selretix.chanjing.entity.project

import com.selretix.chanjing.entity.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing list or has_created fails decoding, while an absent page_info decodes as null.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectListData(
    @Json(name = "list") val list: List<VideoProject>,
    @Json(name = "page_info") val pageInfo: PageInfo?,
    @Json(name = "has_created") val hasCreated: Boolean
)
