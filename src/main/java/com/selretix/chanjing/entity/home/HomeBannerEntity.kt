/*
 * Holds the ItemBanner list found under the JSON key "android"; a missing key leaves it empty.
 */
package com.selretix.chanjing.entity.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeBannerEntity(
    @Json(name = "android")
    var bannerList: List<ItemBanner>? = emptyList(),
)
