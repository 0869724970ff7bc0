/*
 * Banner record decoded by Moshi, whose four fields are all required and non-null.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerAndroid(
    val image_url: String,
    val path: String,
    val sort: Int,
    val version: Int
)
