/*
 * Moshi's generated adapter decodes a paged reply: a missing "list" gives an empty list, and a
 * missing "page_info" stays null.
 */
package com.selretix.chanjing.entity.order

import com.selretix.chanjing.entity.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeanDetail(
    @Json(name = "list")
    val list: List<BeanDetailInfo> = listOf(),
    @Json(name = "page_info")
    val pageInfo: PageInfo? = null
)
