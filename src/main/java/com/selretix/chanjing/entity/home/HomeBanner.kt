package com.selretix.chanjing.entity.home

import com.squareup.moshi.Json

/**
 * 广告banner数据
 *
 * @property id 广告id
 * @property title 广告标题
 * @property imageUrl 图片地址
 * @property linkUrl 链接地址
 * @property type 广告类型
 * @property sort 排序
 */
data class HomeBanner(
    @Json(name = "id")
    val id: Long = 0L,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "image_url")
    val imageUrl: String = "",
    @Json(name = "path")
    val path: String = "",
    @Json(name = "link_url")
    val linkUrl: String? = null,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "sort")
    val sort: Int = 0,
    @Json(name = "is_active")
    val isActive: Boolean = true,
)
