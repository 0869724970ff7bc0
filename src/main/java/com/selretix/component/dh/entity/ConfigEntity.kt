/*
 * Holds four banner lists and one flag; none has a default, so Moshi parsing fails when any field
 * is missing.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigEntity(
    val banner_android: List<BannerAndroid>,
    val banner_ios: List<BannerIo>,
    val banner_mini_program: List<Any>,
    val banner_web: List<Any>,
    val must_auth_video: Boolean
)
