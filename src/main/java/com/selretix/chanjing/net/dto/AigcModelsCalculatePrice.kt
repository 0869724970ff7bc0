/*
 * Defines the JSON request and response bodies for a price calculation, serialized with Moshi. The
 * request carries the model id and image count as required values, with optional generation
 * settings. The response returns price, discount and promotion fields, and exposes them through
 * CreationPriceData.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request and Response both extend this sealed parent, which declares no members, so a when over
 * it can cover both.
 */
sealed class AigcModelsCalculatePrice {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "model_id")
        val modelId: Long,
        @Json(name = "clarity")
        val clarity: Int? = null,
        @Json(name = "video_duration")
        val videoDuration: Int? = null,
        @Json(name = "quality_mode")
        val qualityMode: String? = null,
        @Json(name = "number_of_images")
        val numberOfImages: Long,
        @Json(name = "creation_mode_code")
        val creationModeCode: String? = null,
        @Json(name = "resolution_mode")
        val resolutionMode: String? = null,
        @Json(name = "aspect_ratio")
        val aspectRatio: String? = null,
    ): AigcModelsCalculatePrice()

    /**
     * Every field is nullable and defaults to null, so a response missing any key still decodes
     * and that value reads as null. The plain prices are Int, while the magic prices and discounts
     * are Double.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "origin_price")
        override val originPrice: Int? = null,

        @Json(name = "final_price")
        override val finalPrice: Int? = null,

        @Json(name = "origin_final_price")
        override val originFinalPrice: Int? = null,

        @Json(name = "final_origin_price")
        override val finalOriginPrice: Int? = null,
        
        @Json(name = "magic_enabled")
        override val magicEnabled: Boolean? = null,
        
        @Json(name = "magic_final_price")
        override val magicFinalPrice: Double? = null,
        
        @Json(name = "magic_final_origin_price")
        override val magicFinalOriginPrice: Double? = null,
        
        @Json(name = "promotion_label")
        override val promotionLabel: String? = null,
        
        @Json(name = "promotion_bean_discount")
        override val promotionBeanDiscount: Double? = null,
        
        @Json(name = "promotion_magic_discount")
        override val promotionMagicDiscount: Double? = null,
    ): AigcModelsCalculatePrice(), CreationPriceData
}
