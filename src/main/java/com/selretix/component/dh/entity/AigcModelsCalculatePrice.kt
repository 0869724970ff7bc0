/*
 * Groups the request and response bodies of a price calculation under one sealed parent. Each is
 * mapped to snake_case JSON keys through a Moshi-generated adapter.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AigcModelsCalculatePrice {

    /**
     * modelId and numberOfImages have no default, so the generated adapter fails when either key
     * is absent, while the other three fields may be left null.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "model_id")
        val modelId: Long,
        @Json(name = "clarity")
        val clarity: String? = null,
        @Json(name = "video_duration")
        val videoDuration: Int? = null,
        @Json(name = "quality_mode")
        val qualityMode: String? = null,
        @Json(name = "number_of_images")
        val numberOfImages: Long
    ) : AigcModelsCalculatePrice()

    /**
     * Every price defaults to 0, so an absent key decodes as 0 instead of failing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "origin_price")
        val originPrice: Int = 0,
        @Json(name = "final_price")
        val finalPrice: Int = 0,
        @Json(name = "origin_final_price")
        val originFinalPrice: Int = 0
    ) : AigcModelsCalculatePrice()
}
