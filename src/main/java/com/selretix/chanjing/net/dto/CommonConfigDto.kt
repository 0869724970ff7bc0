/*
 * Describes a configuration response so Moshi's generated adapters can map its snake_case JSON
 * keys onto Kotlin properties. Every property is nullable and defaults to null, so a missing key
 * gives null instead of a parse failure.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CommonConfigDto {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "app_vip_subscript_text")
        val appVipSubscriptText: List<String?>? = null,
        @Json(name = "banner_android")
        val bannerAndroid: List<BannerAndroid?>? = null,
        @Json(name = "customised_person_guide")
        val customisedPersonGuide: Any? = null,
        @Json(name = "must_auth_video")
        val mustAuthVideo: Boolean? = null
    ) : CommonConfigDto() {
        /**
         * List elements are nullable as well, so a null banner entry in the array still parses.
         */
        @JsonClass(generateAdapter = true)
        data class BannerAndroid(
            @Json(name = "image_url")
            val imageUrl: String? = null,
            @Json(name = "path")
            val path: String? = null,
            @Json(name = "sort")
            val sort: Int? = null,
            @Json(name = "version")
            val version: Int? = null
        )
    }


}
