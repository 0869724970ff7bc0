package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 素材列表请求参数
 */
@JsonClass(generateAdapter = true)
data class MaterialListRequest(
  @Json(name = "categories") val categories: List<String> = emptyList(),
  @Json(name = "page") val page: Int = 1,
  @Json(name = "page_size") val pageSize: Int = 21,
)
