/*
 * Holds one banner entry decoded from JSON by a Moshi-generated adapter, with each JSON key mapped
 * to a camel-case property.
 */
package com.selretix.chanjing.entity.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a default, so a missing key keeps the default while an explicit
 * JSON null stores null. Any numbers in routeParams come through as Double.
 */
@JsonClass(generateAdapter = true)
data class ItemBanner(
    @Json(name = "id") var id: Int? = 0,
    @Json(name = "title") var title: String? = "",                  //标题
    @Json(name = "web_image_url") var webImageUrl: String? = "",    //图片地址
    @Json(name = "image_url") var imageUrl: String? = "",
    @Json(name = "link_url") var linkUrl: String? = "",             //图片点击链接
    @Json(name = "weight") var weight: Int? = 0,
    @Json(name = "business_key") val businessKey: String? = null,
    @Json(name = "route") val route: String? = null,
    @Json(name = "route_params") val routeParams: Map<String, Any>? = null
)
