/*
 * Holds the same four required, non-null fields as BannerAndroid, but as a separate Moshi type.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerIo(
    val image_url: String,
    val path: String,
    val sort: Int,
    val version: Int
)
