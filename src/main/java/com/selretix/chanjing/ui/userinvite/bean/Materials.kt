/*
 * Moshi-mapped material entry: a scene and slice type, a slice code and an image URL, all
 * nullable.
 */
package com.selretix.chanjing.ui.userinvite.bean

import com.squareup.moshi.Json

data class Materials(
    @Json(name = "scene_type")
    val sceneTpe: Int? = null,
    @Json(name = "slice_type")
    val sliceType: Int? = null,
    @Json(name = "slice_code")
    val sliceCode: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
)
