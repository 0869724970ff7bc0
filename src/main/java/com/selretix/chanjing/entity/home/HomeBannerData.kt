/*
 * Groups per-platform HomeBanner lists and an optional CustomisedPersonGuide, mapped from
 * snake_case JSON keys through @Json names.
 */
package com.selretix.chanjing.entity.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key falls back to the default empty list or null, while an explicit JSON null stays
 * null, so readers must handle null lists.
 */
@JsonClass(generateAdapter = true)
data class HomeBannerData(
    @Json(name = "banner_android")
    val bannerAndroid: List<HomeBanner>? = emptyList(),

    @Json(name = "banner_web")
    val bannerWeb: List<HomeBanner>? = emptyList(),

    @Json(name = "banner_ios")
    val bannerIos: List<HomeBanner>? = emptyList(),

    @Json(name = "banner_mini_program")
    val bannerMiniProgram: List<HomeBanner>? = emptyList(),

    @Json(name = "customised_person_guide")
    val customisedPersonGuide: CustomisedPersonGuide? = null,
)
